/*
 * Runtime-retained method marker whose role string AuthUtil splits on commas, filing the method
 * under each role it names; the default role is "base".
 */
package com.sollavel.api.auth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/***
 * 权限注解-方法(可权限)
 * @explain 
*　列如： 需要扩展互动系统权限的时候可以扩展@AuthClass("interaction")/@AuthClass(value="remould")
*　使用注解对权限类进行标记。然后在用AuthMethod(role="with,param")/@AuthMethod(role="with")标记给方法配置为应用中具体的角色（权限）
*　该注解和AuthClass配合使用，通过对指定类和指定方法的标记，将权限规则装载到内存对象中.
 * */
@Retention(RetentionPolicy.RUNTIME)
public @interface AuthMethod {
	String role() default "base";
}
