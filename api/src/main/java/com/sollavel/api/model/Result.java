/*
 * Reply envelope for API calls: a code, an optional data payload and a message.
 */
package com.sollavel.api.model;

/**
 * 接口返回结果: code 0 为成功, 其余为各接口自己的错误码
 */
public class Result<T> {
	/**
	 * Stays 0, the success code, unless setCode is called.
	 */
	private int code;
	private T data;
	private String msg;

	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public T getData() {
		return data;
	}
	public void setData(T data) {
		this.data = data;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}

}
