/*
 * Serves admin pages under /admin for components, basic grids, committees, communities and
 * district data, plus a map page for one organisation. List handlers fetch a pager from their
 * service, put it in the model as "datas" and return a view name. Delete handlers call the service
 * and reply with a JSON Result: code 0 on success, or 1 if the service throws anything. The map
 * handler chooses the entity service from the type parameter and passes both the coordinate list
 * and the entity, as JSON, to the map view.
 */
package com.sollavel.api.controller;

import com.sollavel.api.auth.AuthClass;
import com.sollavel.api.model.BasicGrid;
import com.sollavel.api.model.Committee;
import com.sollavel.api.model.Community;
import com.sollavel.api.model.Components;
import com.sollavel.api.model.Coordinate;
import com.sollavel.api.model.Pager;
import com.sollavel.api.model.Result;
import com.sollavel.api.service.BasicGridService;
import com.sollavel.api.service.CommitteeService;
import com.sollavel.api.service.CommunityService;
import com.sollavel.api.service.ComponentsService;
import com.sollavel.api.service.CoordinateService;
import com.sollavel.api.service.DistrictService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@AuthClass("login")
@RequestMapping(value="/admin")
public class WXPCController {
	@Autowired
	private ComponentsService componentsService;
	
	@Autowired
	private BasicGridService basicGridService;
	
	@Autowired
	private CommitteeService committeeService;
	
	@Autowired
	private CommunityService communityService;
	
	@Autowired
	private DistrictService districtService;
	
	@Autowired
	private CoordinateService coordinateService;
	
	/**
	 * 获取所有部件的方法，并且讲所有部件信息传递给前台页面
	 * **/
	@RequestMapping(value="/components/list")
	public String list(Model model) {
		Pager<Components> componentsPager = this.componentsService.findAllComponents();
		model.addAttribute("datas", componentsPager);
		return "components/list";
	}
	/**
	 * 获取所有网格的方法，并且将所有网格信息传递给前台页面
	 * **/
	@RequestMapping(value="/basicgrid/list")
	public String basicgridList(Model model) {
		Pager<BasicGrid> basicgridPager = this.basicGridService.findAllBasicGrid();
		model.addAttribute("datas", basicgridPager);
		return "basicgrid/list";
	}
	
	/**
	 * 删除网格
	 * 
	 * @param id 网格id
	 * @param model
	 * @return 删除结果的JSON
	 */
	@RequestMapping(value="/basicgrid/deletebasicgrid")
	@ResponseBody
	public String deleteBasicgrid(@Param String id, Model model) {
		Result<Object> result = new Result<Object>();
		// Any exception from the service, not only a missing id, becomes code 1 with a generic
		// failure message, and the exception itself is dropped.
		try {
			this.basicGridService.deleteBasicGridById(id);
			result.setCode(0);
			result.setData(null);
			result.setMsg("删除成功");
		} catch (Exception e) {
			result.setCode(1);
			result.setData(null);
			result.setMsg("删除失败");
		}
		// Serialized with json-lib, so the client receives the Result's code, data and msg fields
		// as one JSON string.
		return JSONObject.fromObject(result).toString();
	}
	
	/**
	 * 获取所有委员会的方法，并且将所有委员会信息传递给前台页面
	 * **/
	@RequestMapping(value="/committee/list")
	public String committeeList(Model model) {
		Pager<Committee> committeePager = this.committeeService.findAllCommittee();
		model.addAttribute("datas", committeePager);
		return "committee/list";
	}
	
	/**
	 * 删除委员会
	 * 
	 * @param id 委员会id
	 * @param model
	 * @return 删除结果的JSON
	 */
	@RequestMapping(value="/committee/deleteCommittee")
	@ResponseBody
	public String deleteCommittee(@Param String id, Model model) {
		Result<Object> result = new Result<Object>();
		try {
			this.committeeService.deleteCommitteeById(id);
			result.setCode(0);
			result.setData(null);
			result.setMsg("删除成功");
		} catch (Exception e) {
			result.setCode(1);
			result.setData(null);
			result.setMsg("删除失败");
		}
		return JSONObject.fromObject(result).toString();
	}
	
	/**
	 * 获取所有小区列表信息
	 * **/
	@RequestMapping(value="/community/list")
	public String communityList(Model model) {
		Pager<Community> communityPager = this.communityService.findAllCommunity();
		model.addAttribute("datas", communityPager);
		return "community/list";
	}
	
	/**
	 * 根据小区的id,删除小区信息
	 * **/
	@RequestMapping(value="/community/deleteCommunity")
	@ResponseBody
	public String deleteCommunity(@Param String id, Model model) {
		Result<Object> result = new Result<Object>();
		try {
			this.communityService.deleteCommunityById(id);
			result.setCode(0);
			result.setData(null);
			result.setMsg("删除成功");
		} catch (Exception e) {
			result.setCode(1);
			result.setData(null);
			result.setMsg("删除失败");
		}
		return JSONObject.fromObject(result).toString();
	}
	
	/** 
	 * 获取所有小区列表信息 
	 * **/
	@RequestMapping(value="/district/list")
	public String districtList(Model model) {
		// Reads a community pager from the district service and renders it with the community list
		// view, so the page looks the same as /community/list.
		Pager<Community> communityPager = this.districtService.findAllCommunity();
		model.addAttribute("datas", communityPager);
		return "community/list";
	}
	
	/**
	 * 打开地图，并且显示该组织机构地理范围坐标点
	 * * */
	@RequestMapping(value="/coordinate/map")
	public String coordinate(Model model, HttpServletRequest req) {
		String code = req.getParameter("code");
		String type = req.getParameter("type");
		// Both parameters must be non-blank; code then serves as the key for the coordinate lookup
		// and as the id of the entity that type names.
		if(StringUtils.isNotBlank(code) && StringUtils.isNotBlank(type)) {
			List<Coordinate> coordinateList = this.coordinateService.getCoordinateListByCode(code);
			model.addAttribute("datas", coordinateList);
			
			// Stays null when type is not community, committee or basicgrid, so the view gets the
			// coordinates but a null mapCoordinate.
			JSONObject mapCoordinate = null;
			if("community".equals(type)) {
				Community community = this.communityService.getCommunityById(code);
				mapCoordinate = JSONObject.fromObject(community);
			}else if("committee".equals(type)) {
				Committee committee = this.committeeService.getCommitteeById(code);
				mapCoordinate = JSONObject.fromObject(committee);
			}else if("basicgrid".equals(type)) {
				BasicGrid basicgrid = this.basicGridService.getBasicGridById(code);
				mapCoordinate = JSONObject.fromObject(basicgrid);
			}
			model.addAttribute("mapCoordinate", mapCoordinate);
		}else {
			// A blank code or a blank type both reach this branch and render the error view.
			System.out.println("code值为空");
			return "error";
		}
		return "common/map";
	}
}
