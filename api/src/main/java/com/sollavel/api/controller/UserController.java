/*
 * Exposes one POST endpoint under /api/ that always answers with a fixed JSON result: code 0, null
 * data and a server-verified message.
 */
package com.sollavel.api.controller;

import com.sollavel.api.model.Result;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/api/")
@RestController
public class UserController {
	
	@RequestMapping(value="wxpcServersVerify", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
	public String cztServersVerify(HttpServletRequest req, HttpServletResponse resp) {
		// Lets GET and POST callers from any origin read the reply.
		resp.setHeader("Access-Control-Allow-Origin", "*");  
        resp.setHeader("Access-Control-Allow-Methods","GET,POST");
		Result<Object> result = new Result<Object>();
		result.setCode(0);
		result.setData(null);
		result.setMsg("服务器验证成功");
		JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
}
