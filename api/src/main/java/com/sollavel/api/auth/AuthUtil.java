package com.sollavel.api.auth;

import java.io.File;
import java.io.FilenameFilter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/***
 * 权限初始化
 * @explain 
 *  将所有的功能按照不同的权限分成即可，并且将标有角色注解的方法 
 *  （@AuthClass标有注解的类则表示需要验证，没有@AuthClass则不会被收集）
 *   加入到其中对应的权限中
 *   例如：@AuthMethod(role="admin")/@AuthMethod(role="base,admin")
 * */
public class AuthUtil {
	
	/***
	 * 权限初始化
	 * @explain 该方法是初始化权限的方法，将需要拦截权限的类方法，根据类和方法上，@AuthClass和@AuthMethod指定的角色信息
	 * 			整理成集合返回，供权限验证时获取验证信息
	 * @param pNames 需要被检索的package
	 * */
	public static Map<String, Set<String>> initAuth(String[] pNames){
			try {
				Map<String, Set<String>> auths = new HashMap<String, Set<String>>();
				for (int i = 0; i < pNames.length; i++) {
					for (String fileName : getClassByPackage(pNames[i])) {
						// Builds the fully qualified class name by stripping ".class", e.g.
						// "UserController.class" becomes
						// "com.sollavel.api.controller.UserController".
						String className = pNames[i] + "." + fileName.substring(0, fileName.lastIndexOf(".class"));
						
						// Loads and initializes each class found; nested classes appear as
						// "Outer$Inner" and are loaded too.
						Class clz = Class.forName(className);
						if (clz.isAnnotationPresent(AuthClass.class)) {
							// Only methods declared on the class itself count; inherited annotated
							// methods are not collected.
							Method[] declared = clz.getDeclaredMethods();
							for (Method m : declared) {
								
								if (m.isAnnotationPresent(AuthMethod.class)) {
									AuthMethod am = m.getAnnotation(AuthMethod.class);
									String roles = am.role();
									String[] aRoles = roles.split(",");
									for (String role : aRoles){  	
										Set<String> actions = auths.get(role);
										if (actions == null) {
											actions = new HashSet<String>();
											auths.put(role, actions);
										}
										// Key is class name plus method name, so overloaded
										// methods collapse into one entry per role.
										actions.add(className + "." + m.getName());             
									}
								}
							}
						}
					}
				}
				return auths;
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
					// Any class that fails to load discards the whole result, so callers must
					// handle a null map.
					return null;
				}
		}
	
	/***
	 * 获取package包下面类
	 * @param pname 需要检索的包名
	 * */
	 private static String[] getClassByPackage(String pname) {
    	/***
    	 * 将包路径中的"."转换成"/" 
    	 * */
    	String packagePath = pname.replace(".", "/");
    	// Resolves the package as a classpath directory; this only yields a listable file path
    	// when classes are not inside a jar, and url is null if the package is absent.
    	URL url = AuthUtil.class.getClassLoader().getResource(packagePath);
    	String path = url.getPath();
    	
    	
    	/***
    	 * 用于处理中文路径，将路径解码
    	 * */
    	String decodedPath="";
    	try {
			// Decodes twice so that percent-encoded non-ASCII path segments become a real file
			// path; a path containing a literal "%" could be altered by the second pass.
			decodedPath = URLDecoder.decode(URLDecoder.decode(path, "utf-8"), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    	// If decoding failed decodedPath stays empty, and list() on that path may return null.
    	File file = new File(decodedPath);
    	String[] fs = file.list(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String name) {
				// Only top-level .class files in this one directory are returned; subpackages are
				// not searched.
				if (name.endsWith(".class")) {
					return true;
				} else {
					return false;
				}
			}
    	}); 
    	return fs;
	}
	
	/***
	 * 测试方法
	 * */
	public static void main(String[] args) {
		String[] pName = {"com.sollavel.api.controller"};
		System.out.println(AuthUtil.initAuth(pName));
	}
}
