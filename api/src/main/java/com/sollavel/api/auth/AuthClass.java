/*
 * Runtime-retained class marker that AuthUtil looks for when it collects role rules; its value
 * defaults to "admin" and is used together with AuthMethod on methods.
 */
package com.sollavel.api.auth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 权限注解-类(可扩展权限)
 * @explain 
 * 列如： 需要扩展互动系统权限的时候可以扩展@AuthClass("interaction")/@AuthClass(value="remould")
 *       使用注解对权限类进行标记。
 *       该注解和AuthMethod配合使用(具体用法见AuthMethod)，通过对指定类
 *       和指定方法的标记，将权限规则装载到内存对象中.
 * */
@Retention(RetentionPolicy.RUNTIME)
public @interface AuthClass {
	String value() default "admin";
}
