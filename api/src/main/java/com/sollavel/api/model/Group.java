package com.sollavel.api.model;

/**
 * 用户组: GroupDao 与 GroupService 的对象, 尚无字段
 */
public class Group {

}
