/*
 * Hook ClickUtils sets on activities and fragments to detach listeners and clear state.
 */
package com.selrinix.listener;

public interface OnReleaseListener {
    /**
     * 将实例化过的对象置为null，释放掉相应资源
     */
    void onReleaseResources();

}
