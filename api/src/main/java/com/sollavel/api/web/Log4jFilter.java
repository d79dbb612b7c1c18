/*
 * Servlet filter that puts a fixed user id and user name into the log4j mapped diagnostic context
 * on every request, then passes the request down the chain. Because the context is per-thread, log
 * output written later on the same request thread can include these values.
 */
package com.sollavel.api.web;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.log4j.Logger;
import org.apache.log4j.MDC;

public class Log4jFilter implements Filter {
  
  private static final Logger logger = Logger.getLogger(Log4jFilter.class);
  
  /** 
   * 系统默认用户ID 
   */  
  private static final String DEFAULT_USERID = "1234567890";  
  
  /** 
   * 系统默认用户名 
   */  
  private static final String DEFAULT_USERNAME = "anonymous";
  
  @Override
  public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException,
      ServletException {
    // 1.可以在这里判断用户的登录信息，并设置用户名。这里直接设为了默认值
    
    // 设置默认用户ID  
    MDC.put("userId", DEFAULT_USERID);  
    
    MDC.put("userName", DEFAULT_USERNAME);
    
    // Runs after both MDC values are set, so this per-request line already carries them.
    logger.info("test for MDC.");
    // 2.process to next filter
    chain.doFilter(req, resp); 
  }

  /**
   * No configuration is read; init and destroy do nothing.
   */
  @Override
  public void init(FilterConfig fc) throws ServletException {
  }

  @Override
  public void destroy() {
    
  }
}
