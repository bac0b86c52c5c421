package com.selrinix.baby;

/**
 * Function:添加了宝贝记录事件
 */

public class AddRecordEvent {
}
