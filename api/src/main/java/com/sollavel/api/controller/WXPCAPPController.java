/*
 * Serves JSON endpoints under /api/ for a client app: a login that builds a fresh session with
 * role flags and a merged permission set, inserts and coordinate updates for committees,
 * communities, basic grids, districts and components, lookups from a category cache and from the
 * services, and raw file uploads. Every handler sets permissive CORS headers, fills a Result with
 * a numeric code, data and message, serialises it with json-lib's JSONObject, and returns the
 * string. Code 0 means success, 1 a general failure, 2 a bad parameter, and 101 an exception whose
 * message contains "could not execute statement". Multipart handlers cast the request, strip
 * client paths with baseFileName, and save files into fixed local directories. For non-admin
 * users, login depends on a servlet-context attribute "allAuths" that maps permission-group names
 * to action sets.
 */
package com.sollavel.api.controller;

import com.sollavel.api.auth.AuthClass;
import com.sollavel.api.auth.AuthMethod;
import com.sollavel.api.constant.CategorieCacheManager;
import com.sollavel.api.exception.AdminException;
import com.sollavel.api.model.BasicGrid;
import com.sollavel.api.model.BroadCategories;
import com.sollavel.api.model.Committee;
import com.sollavel.api.model.Community;
import com.sollavel.api.model.Components;
import com.sollavel.api.model.District;
import com.sollavel.api.model.Result;
import com.sollavel.api.model.Role;
import com.sollavel.api.model.RoleType;
import com.sollavel.api.model.Subdivision;
import com.sollavel.api.model.User;
import com.sollavel.api.service.BasicGridService;
import com.sollavel.api.service.CommitteeService;
import com.sollavel.api.service.CommunityService;
import com.sollavel.api.service.ComponentsService;
import com.sollavel.api.service.DistrictService;
import com.sollavel.api.service.user.UserService;
import com.sollavel.api.util.FileUtil;
import com.sollavel.api.util.UUIDGenerator;
import com.sollavel.api.web.ApiSessionContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RequestMapping("/api/")
@RestController
@AuthClass
public class WXPCAPPController {
	/**
	 * The five services here are used across the handlers; basicGridService serves
	 * insertBasicGrid, the basicgrid branch of updateCoordinate and getAjaxBasicgridList.
	 */
	@Autowired
	private BasicGridService basicGridService;

	@Resource
	private UserService userService;
	
	@Autowired
	private ComponentsService componentsService;
	
	@Autowired
	private DistrictService districtService;
	
	@Autowired
	private CommitteeService committeeService;
	
	@Autowired
	private CommunityService communityService;
	/**
	 * Authenticates with request parameters and returns the logged-in User as data. On success no
	 * code is set here, so the reply keeps the code Result starts with. AdminException code 1
	 * becomes a bad-credentials reply and code 4 a disabled-account reply. Any other
	 * AdminException code leaves code and message unset, and any other exception gives code 6.
	 */
	@AuthMethod(role = "ROLE_APP")
	@RequestMapping(value = "wxpcLogin", produces = "application/json;charset=UTF-8")
	public String login(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
		resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
		
		Result<Object> result = new Result<Object>();
		
		String username = req.getParameter("username");
		String password = req.getParameter("password");
		// Blank (null, empty or whitespace-only) credentials never reach userService.login; the
		// reply is code 1 with the same message as a wrong password.
		if(StringUtils.isBlank(username)||StringUtils.isBlank(password)){
			result.setCode(1);
			result.setData(null);
			result.setMsg("登录失败 用户名或者密码错误");
			JSONObject json = JSONObject.fromObject(result);
			return json.toString();
		}else{
			try {
				User loginUser = userService.login(username, password);
				// 将登录用户放入新的会话
				HttpSession oldSession = req.getSession(false);
				if (oldSession != null) {
					oldSession.invalidate();
				}
				// getSession() with no argument creates the replacement session, since the old one
				// was just invalidated or never existed.
				HttpSession session = req.getSession();
				session.setAttribute("loginUser", loginUser);
				// The user's roles drive both flags below, so they are read once and passed to
				// isRole and getAllActions.
				List<Role> rs = userService.listUserRoles(loginUser.getId());
				// A user with any ROLE_ADMIN role gets isAdmin true and skips the permission
				// lookup below, so an admin session never holds allActions or isAudit.
				boolean isAdmin = isRole(rs, RoleType.ROLE_ADMIN);
				
				session.setAttribute("isAdmin",isAdmin);
				// Non-admins get the union of their roles' action sets, plus isAudit, which is
				// true when one of their roles is ROLE_APP.
				if (!isAdmin) {
					session.setAttribute("allActions", getAllActions(rs, session));
					session.setAttribute("isAudit", isRole(rs, RoleType.ROLE_APP));
				}
				
				result.setData(loginUser);
				// 加入api会话管理器
				ApiSessionContext.addSession(session);
			} catch (AdminException e) {
				// Only codes 1 and 4 are mapped; for other codes the Result stays as constructed,
				// and the client gets whatever defaults it carries.
				int code= e.getCode();
				if(code==1){
					result.setCode(code);
					result.setMsg("登录失败 用户名或者密码错误");
				}else if(code==4){
					result.setCode(code);
					result.setMsg("用户已经停用，请与管理员联系");
				}

			} catch (Exception e) {
				// Code 6 covers anything thrown outside AdminException, including a failure in
				// listUserRoles, the allAuths lookup or session handling after the password was
				// accepted.
				result.setCode(6);
				result.setMsg("登录失败 未知错误");

			}
		}
		
		// Reached by every non-blank attempt, whether it succeeded or hit one of the catch
		// branches.
		JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	/**
	 * Returns a fixed failure reply, code 2 with a no-such-user message, without reading the
	 * request; it does no authentication itself.
	 */
	@AuthMethod(role = "ROLE_APP")
	@RequestMapping(value = "wxpcLoginErr", produces = "application/json;charset=UTF-8")
	public String loginErr(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
		resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
		
		Result<Object> result = new Result<Object>();
		result.setCode(2);
		result.setData(null);
		result.setMsg("登录失败 用户不存在");
		JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	/**
	 * 判断是否拥有指定角色
	 * @param rs
	 * @param rt
	 * @return
	 */
	private boolean isRole(List<Role> rs, RoleType rt) {
		// Linear scan comparing enum constants by identity; an empty role list yields false, and
		// the first match returns at once.
		for (Role r : rs) {
			if (r.getRoleType() == rt) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Reduces a client-supplied file name to its last path segment by cutting after the last '/',
	 * '\\' or ':', whichever comes latest. Example: "C:\photos\a.jpg" has its last '\\' at index
	 * 9, which beats ':' at 1, so "a.jpg" is returned. A name with no separator gives cut -1 and
	 * is returned whole. A name ending in a separator gives "". Null stays null.
	 */
	private static String baseFileName(String name) {
		if (name == null) {
			return null;
		}
		int cut = Math.max(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')), name.lastIndexOf(':'));
		String base = name.substring(cut + 1);
		// "." and ".." as the remaining segment would name the target directory or its parent when
		// handed to FileUtil.saveFile, so they collapse to the empty string.
		if (".".equals(base) || "..".equals(base)) {
			return "";
		}
		return base;
	}

	/**
	 * 获取所有权限
	 * @param rs
	 * @param session
	 * @return
	 */
	private Set<String> getAllActions(List<Role> rs, HttpSession session) {
		// A HashSet, so an action granted both by "base" and by a role, or by two roles, appears
		// once.
		Set<String> actions = new HashSet<String>();
		// The cast is unchecked because the servlet context stores Object; the map is expected to
		// hold Set<String> values keyed by "base" and by RoleType names.
		@SuppressWarnings("unchecked")
		Map<String, Set<String>> allAuths = ((Map<String, Set<String>>) session
				.getServletContext().getAttribute("allAuths"));
		// "base" actions are granted to every non-admin user, but only when the map defines that
		// key.
		if (allAuths.containsKey("base")) {
			actions.addAll(allAuths.get("base"));
		}
		// Example: roles [ROLE_APP] give allAuths["base"] ∪ allAuths["ROLE_APP"]; a ROLE_ADMIN
		// entry in the list contributes nothing because it is skipped.
		for (Role r : rs) {
			if (r.getRoleType() == RoleType.ROLE_ADMIN) {
				continue;
			}
			// The key is the enum constant's name(), so the allAuths keys must spell the RoleType
			// constants exactly.
			actions.addAll(allAuths.get(r.getRoleType().name()));
		}
		return actions;
	}
	
	
	/**
	 * Creates a component record from form fields plus optional uploaded photos. Photos are saved
	 * before the record is stored, so any failure in the cast, the reading or the saving means
	 * addComponents is never called, and the reply is code 1.
	 */
	@RequestMapping(value = "insertCompoents",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String insertCompoents(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        String code = req.getParameter("code");
        String name = req.getParameter("name");
        String address = req.getParameter("address");
        String shapePoints = req.getParameter("shapePoints");
        String categoriesCode = req.getParameter("categoriesCode");
        String objectCreater = req.getParameter("objectCreater");
        Result<Object> result = new Result<Object>();
        Components components=new Components();
        
        // All six fields must be non-blank; if any is missing, the method returns code 1 at once
        // and does not touch the multipart data.
        if(StringUtils.isNotBlank(code)&&StringUtils.isNotBlank(name)&&StringUtils.isNotBlank(address)&&StringUtils.isNotBlank(shapePoints)&&StringUtils.isNotBlank(categoriesCode)&&StringUtils.isNotBlank(objectCreater)){
        	
        	components.setObjectAddress(address);
        	components.setObjectClassify(categoriesCode);
        	components.setObjectCreateDate(new Date());
        	components.setObjectCode(code);
        	components.setObjectName(name);
        	components.setObjectCreater(objectCreater);
        	// The primary id is a generated UUID, unlike committees, communities and basic grids,
        	// which reuse their submitted code as the id.
        	components.setObjectId(UUIDGenerator.getUUID());
        	components.setObjectShapePoints(shapePoints);
        }else{
        	result.setCode(1);
			result.setData(null);
			result.setMsg("插入数据失败");
			return JSONObject.fromObject(result).toString();
        }
        try {
			// This cast only succeeds when the request is multipart; otherwise the
			// ClassCastException lands in the catch below and yields code 1.
			MultipartHttpServletRequest mRequest=(MultipartHttpServletRequest)req;
			Map<String,MultipartFile> fileMap = mRequest.getFileMap();
			
				Iterator<Entry<String,MultipartFile>> it = fileMap.entrySet().iterator();
				String photoName;
				while(it.hasNext()){
				    Entry<String, MultipartFile> entry =  it.next();
				    MultipartFile mFile = entry.getValue();
				 
				    InputStream inputStream = mFile.getInputStream();
				    // A part with no original file name gives null here, and the substring below
				    // then throws into the catch, so no record is saved.
				    String fileName = baseFileName(mFile.getOriginalFilename());
				    
				    // Stored name is the current epoch milliseconds plus the extension, taken as
				    // the text after the last '.'. Example: "a.jpg" at millis 12345 gives
				    // "12345.jpg". With no '.', lastIndexOf is -1, +1 is 0, so the whole name
				    // becomes the extension: "readme" gives "12345.readme".
				    photoName=new StringBuilder(String.valueOf(new Date().getTime())).append(".").append(fileName.substring(fileName.lastIndexOf(".")+1)).toString();
				    // Set on each pass, so with several files the record keeps the last file's
				    // generated name; with no files, objectPhoto is never set.
				    components.setObjectPhoto(photoName);
				   FileUtil.saveFile(inputStream, photoName, "D:\\WXPCDownloads");
				    
				}
				
				 // Runs only after the file loop completes, including when there were no files at
				 // all.
				 componentsService.addComponents(components);
				 result.setCode(0);
				 result.setData(null);
				 result.setMsg("插入数据成功");
			
		} catch (Exception e) {
			// Every exception, whether from the cast, the file I/O or addComponents, produces the
			// same code 1 reply with no further detail.
			e.printStackTrace();
			result.setCode(1);
			result.setData(null);
			result.setMsg("插入数据失败");
		}
		JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	/**
	 * Inserts a committee under a district. All five fields are required; a blank field returns
	 * code 1 without calling the service.
	 */
	@RequestMapping(value = "insertCommittee",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String insertCommittee(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        String districtCode = req.getParameter("districtCode");
        String districtName = req.getParameter("districtName");
        String committeeCode = req.getParameter("committeeCode");
        String committeeName = req.getParameter("committeeName");
        String objectCreater = req.getParameter("objectCreater");
        Result<Object> result = new Result<Object>();
        Committee committee=new Committee();
        if(StringUtils.isNotBlank(districtCode)&&StringUtils.isNotBlank(districtName)&&StringUtils.isNotBlank(committeeCode)&&StringUtils.isNotBlank(committeeName)&&StringUtils.isNotBlank(objectCreater)){
        	// The committee code doubles as the object id, so the id is whatever the client
        	// submits rather than a generated value.
        	committee.setObjectId(committeeCode);
        	committee.setDistrictCode(districtCode);
        	committee.setDistrictName(districtName);
        	committee.setObjectCode(committeeCode);
        	committee.setObjectName(committeeName);
        	committee.setObjectCreateDate(new Date());
        	committee.setObjectCreater(objectCreater);
        }else{
        	result.setCode(1);
			result.setData(null);
			result.setMsg("插入数据失败");
			return JSONObject.fromObject(result).toString();
        }
		try {
			// Exceptions are split by message text: a message containing "could not execute
			// statement" gives code 101, and anything else gives code 1. A null message also gives
			// code 1, because StringUtils.contains returns false for null.
			committeeService.addCommittee(committee);
			 result.setCode(0);
			 result.setData(null);
			 result.setMsg("插入数据成功");
		} catch (Exception e) {
			System.out.println("---------------------------"+e.getMessage());        
		  if(StringUtils.contains(e.getMessage(), "could not execute statement")){
			  
			   result.setCode(101);
				 result.setData(null);
				 result.setMsg("sql执行失败");
		  }else{
			   result.setCode(1);
				 result.setData(null);
				 result.setMsg("插入数据失败");
		  }
			e.printStackTrace();
		}
		JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	
	/**
	 * Replaces the stored shape points of one existing entity. coordinateType picks the service
	 * ("committee", "community" or "basicgrid"), and typeId is the id to load. The entity is read,
	 * changed and then passed to the matching update call.
	 */
	@RequestMapping(value = "updateCoordinate",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String updateCoordinate(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        String coordinateType = req.getParameter("coordinateType");
        String typeId = req.getParameter("typeId");
        String objectShapePoints = req.getParameter("objectShapePoints");
        Result<Object> result = new Result<Object>();
        // All three parameters must be non-blank; otherwise the reply is code 1 and no service is
        // called.
        if(StringUtils.isNotBlank(coordinateType)&&StringUtils.isNotBlank(typeId)&&StringUtils.isNotBlank(objectShapePoints)){
			try {
				// The comparison is exact and case-sensitive, so "Committee" falls through to the
				// unknown-type branch.
				if(coordinateType.equals("committee")){
					
					Committee committee=committeeService.getCommitteeById(typeId);
					committee.setObjectShapePoints(objectShapePoints);
					 committeeService.updateCommittee(committee);
				}else if(coordinateType.equals("community")){
					
					Community community=communityService.getCommunityById(typeId);
					community.setObjectShapePoints(objectShapePoints);
					communityService.updateCommunity(community);
				}else if(coordinateType.equals("basicgrid")){
					BasicGrid basicgrid=basicGridService.getBasicGridById(typeId);
					basicgrid.setObjectShapePoints(objectShapePoints);
					basicGridService.updateBasicGrid(basicgrid);
				}else{
					// Thrown so that an unknown type takes the same catch path as a service
					// failure and ends as code 1, not as a success.
					throw new IllegalArgumentException("coordinateType: " + coordinateType);
				}
				
				 result.setCode(0);
				 result.setData(null);
				 result.setMsg("插入数据成功");
			} catch (Exception e) {
				System.out.println("---------------------------"+e.getMessage());        
			  // Same message-based split as the insert handlers: 101 for a failed SQL statement, 1
			  // for anything else, including the unknown-type exception above.
			  if(StringUtils.contains(e.getMessage(), "could not execute statement")){
				  
				   result.setCode(101);
					 result.setData(null);
					 result.setMsg("sql执行失败");
			  }else{
				   result.setCode(1);
					 result.setData(null);
					 result.setMsg("修改数据失败");
			  }
				e.printStackTrace();
			}
        }else{
        	result.setCode(1);
			result.setData(null);
			result.setMsg("修改数据失败");
        }
		JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	/**
	 * Inserts a community under a committee; a blank required field returns code 1 before the
	 * service is called.
	 */
	@RequestMapping(value = "insertCommunity",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String insertCommunity(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        String committeeCode = req.getParameter("committeeCode");
        String committeeName = req.getParameter("committeeName");
        String communityCode = req.getParameter("communityCode");
        String communityName = req.getParameter("communityName");
        String objectCreater = req.getParameter("objectCreater");
        Result<Object> result = new Result<Object>();
        Community community=new Community();
        if(StringUtils.isNotBlank(committeeCode)&&StringUtils.isNotBlank(committeeName)&&StringUtils.isNotBlank(committeeCode)&&StringUtils.isNotBlank(communityCode)&&StringUtils.isNotBlank(communityName)&&StringUtils.isNotBlank(objectCreater)){
        	community.setObjectId(communityCode);
        	// The parent committee's code and name are stored in the community's street fields;
        	// getCommunityListByCommitteeCode below queries by that same committee code.
        	community.setStreetCode(committeeCode);
        	community.setStreetName(committeeName);
        	community.setObjectCode(communityCode);
        	community.setObjectName(communityName);
        	community.setObjectCreateDate(new Date());
        	community.setObjectCreater(objectCreater);
        }else{
        	result.setCode(1);
			result.setData(null);
			result.setMsg("插入数据失败");
			return JSONObject.fromObject(result).toString();
        }
		try {
			// Uses the community code as the object id, set above, and the same 101/1
			// message-based error mapping as insertCommittee.
			communityService.addCommunity(community);
			 result.setCode(0);
			 result.setData(null);
			 result.setMsg("插入数据成功");
		} catch (Exception e) {
			System.out.println("---------------------------"+e.getMessage());        
		  if(StringUtils.contains(e.getMessage(), "could not execute statement")){
			  
			   result.setCode(101);
				 result.setData(null);
				 result.setMsg("sql执行失败");
		  }else{
			   result.setCode(1);
				 result.setData(null);
				 result.setMsg("插入数据失败");
		  }
			e.printStackTrace();
		}
		JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	/**
	 * Inserts a district and saves any uploaded files. It requires the same six non-blank fields
	 * as insertCompoents, but only code, name, creator and shape points are copied onto the
	 * District.
	 */
	@RequestMapping(value = "insertDistrict",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String insertDistrict(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        String code = req.getParameter("code");
        String name = req.getParameter("name");
        String address = req.getParameter("address");
        String shapePoints = req.getParameter("shapePoints");
        String categoriesCode = req.getParameter("categoriesCode");
        String objectCreater = req.getParameter("objectCreater");
        Result<Object> result = new Result<Object>();
        District district=new District();
        
        if(StringUtils.isNotBlank(code)&&StringUtils.isNotBlank(name)&&StringUtils.isNotBlank(address)&&StringUtils.isNotBlank(shapePoints)&&StringUtils.isNotBlank(categoriesCode)&&StringUtils.isNotBlank(objectCreater)){
        	district.setObjectCreateDate(new Date());
        	district.setObjectCode(code);
        	district.setObjectName(name);
        	district.setObjectCreater(objectCreater);
        	// The district id is a generated UUID, while the submitted code goes into objectCode
        	// only.
        	district.setObjectId(UUIDGenerator.getUUID());
        	district.setObjectShapePoints(shapePoints);
        }else{
        	result.setCode(1);
			result.setData(null);
			result.setMsg("插入数据失败");
			return JSONObject.fromObject(result).toString();
        }
        
        
        try {
			// As in insertCompoents, a non-multipart request fails this cast and ends in code 1
			// without saving the district.
			MultipartHttpServletRequest mRequest=(MultipartHttpServletRequest)req;
			Map<String,MultipartFile> fileMap = mRequest.getFileMap();
			
				String fileName="";
				Iterator<Entry<String,MultipartFile>> it = fileMap.entrySet().iterator();
				while(it.hasNext()){
				    Entry<String, MultipartFile> entry =  it.next();
				    MultipartFile mFile = entry.getValue();
				    InputStream inputStream = mFile.getInputStream();
				    // Files keep their stripped client names here, not a timestamped name, so a
				    // later upload with the same name goes to the same target path; nothing on the
				    // District refers to the saved files.
				    fileName = baseFileName(mFile.getOriginalFilename());
				    FileUtil.saveFile(inputStream, fileName, "D:\\WXPCDownloads");
				}
				
				 // Runs only after every file is saved; a failed save skips the insert.
				 districtService.addDistrict(district);
				 result.setCode(0);
				 result.setData(null);
				 result.setMsg("插入数据成功");
			
		} catch (Exception e) {
			e.printStackTrace();
			result.setCode(1);
			result.setData(null);
			result.setMsg("插入数据失败");
		}
		JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	


	
	/**
	 * Inserts a basic grid under a community. The basic grid code serves as both id and code, and
	 * the parent community's code and name are stored on the record.
	 */
	@RequestMapping(value = "insertBasicGrid",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String insertBasicGrid(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        String basicgridCode = req.getParameter("basicgridCode");
        String basicgridName = req.getParameter("basicgridName");
        String communityCode = req.getParameter("communityCode");
        String communityName = req.getParameter("communityName");
        
        String objectCreater = req.getParameter("objectCreater");
        Result<Object> result = new Result<Object>();
        BasicGrid basicgrid=new BasicGrid();
        // objectCreater is tested twice in this condition; the check still requires all five
        // fields to be non-blank.
        if(StringUtils.isNotBlank(basicgridCode)&&StringUtils.isNotBlank(basicgridName)&&StringUtils.isNotBlank(communityCode)&&StringUtils.isNotBlank(communityName)&&StringUtils.isNotBlank(objectCreater)&&StringUtils.isNotBlank(objectCreater)){
        	basicgrid.setObjectCreateDate(new Date());
        	basicgrid.setObjectId(basicgridCode);
        	basicgrid.setObjectCode(basicgridCode);
        	basicgrid.setObjectName(basicgridName);
        	
        	basicgrid.setCommunityCode(communityCode);
        	basicgrid.setCommunityName(communityName);
        	basicgrid.setObjectCreater(objectCreater);
        }else{
        	result.setCode(1);
			result.setData(null);
			result.setMsg("插入数据失败");
			return JSONObject.fromObject(result).toString();
        }
		try {
			// Errors use the same message-based mapping: 101 when the message contains "could not
			// execute statement", 1 otherwise.
			basicGridService.addBasicGrid(basicgrid);
			 result.setCode(0);
			 result.setData(null);
			 result.setMsg("插入数据成功");
		} catch (Exception e) {
			System.out.println("---------------------------"+e.getMessage());        
		  if(StringUtils.contains(e.getMessage(), "could not execute statement")){
			  
			   result.setCode(101);
				 result.setData(null);
				 result.setMsg("sql执行失败");
		  }else{
			   result.setCode(1);
				 result.setData(null);
				 result.setMsg("插入数据失败");
		  }
			e.printStackTrace();
		}
		JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	
	
	
	/**
	 * Serves the broad category list straight from CategorieCacheManager without any service or
	 * database call. An empty list is reported as failure with code 1.
	 */
	@RequestMapping(value = "getBroadCategories",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String getBroadCategories(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        
        Result<List<BroadCategories>> result = new Result<List<BroadCategories>>();
        List<BroadCategories> bcList =CategorieCacheManager.getBroadCategories();
        // result was just constructed, so only the list size decides the branch; a null list from
        // the cache would throw here rather than give code 1.
        if(result!=null&&bcList.size()>0){
        	 result.setCode(0);
 			 result.setData(bcList);
 			 result.setMsg("获取数据成功");
        }else{
        	 result.setCode(1);
 			 result.setData(null);
 			 result.setMsg("获取数据失败");
        }
      
        JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	
	/**
	 * Returns the cached subdivision map, keyed by String, as the data; an empty map gives code 1.
	 */
	@RequestMapping(value = "getSubdivision",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String getSubdivision(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        
        Result<Map<String,List<Subdivision>>> result = new Result<Map<String,List<Subdivision>>>();
        Map<String,List<Subdivision>> subdivisionMap =CategorieCacheManager.getSubdivision();
        if(result!=null&&subdivisionMap.size()>0){
        	 result.setCode(0);
 			 result.setData(subdivisionMap);
 			 result.setMsg("获取数据成功");
        }else{
        	 result.setCode(1);
 			 result.setData(null);
 			 result.setMsg("获取数据失败");
        }
        JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	/**
	 * Returns every district from districtService; no parameters are read, and an empty list is
	 * code 1.
	 */
	@RequestMapping(value = "getDistrictList",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String getDistrictList(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        
        Result<List<District>> result = new Result<List<District>>();
        List<District> districtList =districtService.getDistrictList();
        if(result!=null&&districtList.size()>0){
        	 result.setCode(0);
 			 result.setData(districtList);
 			 result.setMsg("获取数据成功");
        }else{
        	 result.setCode(1);
 			 result.setData(null);
 			 result.setMsg("获取数据失败");
        }
        JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	/**
	 * Despite the path, it returns the committees whose district matches districtCode. A blank
	 * code gives code 2, and no matching committees give code 1.
	 */
	@RequestMapping(value = "getDistrictListByDistrictCode",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String getDistrictListByDistrictCode(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        
        Result<List<Committee>> result = new Result<List<Committee>>();
        String districtCode=req.getParameter("districtCode");
        if(StringUtils.isNotBlank(districtCode)){
            List<Committee> committeeList =committeeService.getCommitteeListByDistrictCode(districtCode);
        	if(result!=null&&committeeList.size()>0){
	        	 result.setCode(0);
	 			 result.setData(committeeList);
	 			 result.setMsg("获取数据成功");
	        }else{
	        	 result.setCode(1);
	 			 result.setData(null);
	 			 result.setMsg("获取数据失败");
	        }
        }else{
        	 result.setCode(2);
 			 result.setData(null);
 			 result.setMsg("参数错误");
        }
	       
        JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	/**
	 * Returns the communities under one committee code. A blank parameter gives code 2, and an
	 * empty result gives code 1.
	 */
	@RequestMapping(value = "getCommunityListByCommitteeCode",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String getCommunityListByCommitteeCode(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        
        Result<List<Community>> result = new Result<List<Community>>();
        String committeeCode=req.getParameter("committeeCode");
        if(StringUtils.isNotBlank(committeeCode)){
            List<Community> communityList =communityService.getCommunityListByCommitteeCode(committeeCode);
        	if(result!=null&&communityList.size()>0){
	        	 result.setCode(0);
	 			 result.setData(communityList);
	 			 result.setMsg("获取数据成功");
	        }else{
	        	 result.setCode(1);
	 			 result.setData(null);
	 			 result.setMsg("获取数据失败");
	        }
        }else{
        	 result.setCode(2);
 			 result.setData(null);
 			 result.setMsg("参数错误");
        }
	       
        JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	/**
	 * ajax分页数据列表
	 * @param req
	 * @param resp
	 * @return
	 */
	@RequestMapping(value = "getAjaxCommitteeList",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String getAjaxCommitteeList(HttpServletRequest req,HttpServletResponse resp){
		// Pages committees: queryStart and queryLimit default to 0 and 10 when missing or empty
		// and are passed to the service unchanged. Example: queryStart=20 and queryLimit=5 call
		// getAjaxCommitteeList(20, 5, "objectCreateDate").
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        
        
        String sortType = req.getParameter("sortType");
        String queryStart = req.getParameter("queryStart");
        String queryLimit = req.getParameter("queryLimit");
        
        int start = 0;
        int limit = 10;
        
        String defaultSortType = "objectCreateDate";

        // Integer.valueOf throws NumberFormatException for non-numeric text such as "abc"; nothing
        // here catches it, so it propagates out of the handler instead of producing a JSON reply.
        if (queryStart != null && !queryStart.isEmpty()) {
            start = Integer.valueOf(queryStart);
        }
        
        if(queryLimit != null && !queryLimit.isEmpty()){
            limit = Integer.valueOf(queryLimit);
        }
        
        // Whatever sortType holds, the value passed on is always "objectCreateDate".
        if(sortType != null && !sortType.isEmpty() && "objectCreateDate".equals(sortType)){
            defaultSortType = "objectCreateDate";
        }
        
        Result<List<Committee>> result = new Result<List<Committee>>();
        // An empty page, for example a start beyond the last row, is reported as code 1 rather
        // than as success with an empty list.
        List<Committee> committeeList =committeeService.getAjaxCommitteeList(start, limit, defaultSortType);
	        if(result!=null&&committeeList.size()>0){
	        	 result.setCode(0);
	 			 result.setData(committeeList);
	 			 result.setMsg("获取数据成功");
	        }else{
	        	 result.setCode(1);
	 			 result.setData(null);
	 			 result.setMsg("获取数据失败");
	        }
	       
        JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	
	
	
	/**
	 * Same paging and sort handling as getAjaxCommitteeList, applied to communities through
	 * communityService.
	 */
	@RequestMapping(value = "getAjaxCommunityList",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String getAjaxCommunityList(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        
        String sortType = req.getParameter("sortType");
        String queryStart = req.getParameter("queryStart");
        String queryLimit = req.getParameter("queryLimit");
        
        int start = 0;
        int limit = 10;
        
        String defaultSortType = "objectCreateDate";

        // Non-numeric queryStart or queryLimit throws NumberFormatException out of the handler, as
        // in the committee list.
        if (queryStart != null && !queryStart.isEmpty()) {
            start = Integer.valueOf(queryStart);
        }
        
        if(queryLimit != null && !queryLimit.isEmpty()){
            limit = Integer.valueOf(queryLimit);
        }
        
        if(sortType != null && !sortType.isEmpty() && "objectCreateDate".equals(sortType)){
            defaultSortType = "objectCreateDate";
        }
        
        Result<List<Community>> result = new Result<List<Community>>();
        // An empty page gives code 1 with null data.
        List<Community> communityList =communityService.getAjaxCommunityList(start, limit, defaultSortType);
	        if(result!=null&&communityList.size()>0){
	        	 result.setCode(0);
	 			 result.setData(communityList);
	 			 result.setMsg("获取数据成功");
	        }else{
	        	 result.setCode(1);
	 			 result.setData(null);
	 			 result.setMsg("获取数据失败");
	        }
	       
        JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	
	/**
	 * Same paging and sort handling as the other list endpoints, applied to basic grids.
	 */
	@RequestMapping(value = "getAjaxBasicgridList",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	public String getAjaxBasicgridList(HttpServletRequest req,HttpServletResponse resp){
		resp.setHeader("Access-Control-Allow-Origin", "*");
        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
        
        String sortType = req.getParameter("sortType");
        String queryStart = req.getParameter("queryStart");
        String queryLimit = req.getParameter("queryLimit");
        
        int start = 0;
        int limit = 10;
        
        String defaultSortType = "objectCreateDate";

        if (queryStart != null && !queryStart.isEmpty()) {
            start = Integer.valueOf(queryStart);
        }
        
        if(queryLimit != null && !queryLimit.isEmpty()){
            limit = Integer.valueOf(queryLimit);
        }
        
        if(sortType != null && !sortType.isEmpty() && "objectCreateDate".equals(sortType)){
            defaultSortType = "objectCreateDate";
        }
        
        Result<List<BasicGrid>> result = new Result<List<BasicGrid>>();
        // Arguments are start, limit and sort field in that order; an empty result gives code 1.
        List<BasicGrid> basicGridList =basicGridService.getAjaxBasicGridList(start, limit, defaultSortType);
	        if(result!=null&&basicGridList.size()>0){
	        	 result.setCode(0);
	 			 result.setData(basicGridList);
	 			 result.setMsg("获取数据成功");
	        }else{
	        	 result.setCode(1);
	 			 result.setData(null);
	 			 result.setMsg("获取数据失败");
	        }
	       
        JSONObject json = JSONObject.fromObject(result);
		return json.toString();
	}
	
	
	
	
	
	  /**
	   * Saves every uploaded part under its stripped client name into a separate fixed directory.
	   * The reply is the same whatever happens: code 1, an empty map and a fixed message.
	   */
	  @RequestMapping(value = "uploadFile",method=RequestMethod.POST,  produces = "application/json;charset=UTF-8")
	    public String uploadFile(HttpServletRequest req,HttpServletResponse resp) {
		  resp.setHeader("Access-Control-Allow-Origin", "*");
	        resp.setHeader("Access-Control-Allow-Methods", "GET,POST");
	        Result<Map<String, Object>> result = new Result<Map<String, Object>>();
	        // Only IOException is caught. A non-multipart request's ClassCastException, or a
	        // failure from a null file name, propagates out of the handler.
	        try {
				MultipartHttpServletRequest mRequest=(MultipartHttpServletRequest)req;
				Map<String,MultipartFile> fileMap = mRequest.getFileMap();
				
					String fileName="";
					Iterator<Entry<String,MultipartFile>> it = fileMap.entrySet().iterator();
					while(it.hasNext()){
					    Entry<String, MultipartFile> entry =  it.next();
					    MultipartFile mFile = entry.getValue();
					 
					    InputStream inputStream = mFile.getInputStream();
					    fileName = baseFileName(mFile.getOriginalFilename());
					   
					    // A name reduced to "" by baseFileName is still passed on; what saveFile
					    // does with an empty name depends on FileUtil.
					    FileUtil.saveFile(inputStream, fileName, "C:\\wechatDownloads");
					    
					}
				
			} catch (IOException e) {
				// After an I/O failure the remaining files are skipped, but the reply below is
				// unchanged, so the client cannot tell success from failure.
				e.printStackTrace();
			} 
			// The map stays empty; it only gives the reply an empty JSON object as data.
			Map<String, Object> map = new HashMap<String, Object>();
			result.setCode(1);
		    result.setData(map);
		    result.setMsg("测试");
		    JSONObject json = JSONObject.fromObject(result);
		    return json.toString();
	    }
	
}
