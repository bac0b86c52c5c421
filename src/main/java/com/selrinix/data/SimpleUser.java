/*
 * Holds a user and its token as one serializable result; both stay null until set.
 */
package com.selrinix.data;

import java.io.Serializable;

/**
 * 登录结果：用户和token
 */
public class SimpleUser implements Serializable {
    private User user;
    private String token;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
