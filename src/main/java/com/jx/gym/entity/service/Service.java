/*
 * Serializable bean describing a service: its name, summary, detail, arrangement and address, a
 * date range, a price and unit, capacity and sign-up count, ownership and manager, status,
 * seat-booking settings and attached images. Setters exist for most descriptive fields. Counts,
 * lists, images, the manager User and myApplicationStatus have getters only.
 */
package com.jx.gym.entity.service;

import com.jx.gym.entity.account.User;
import com.jx.gym.entity.img.Image;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Service implements Serializable {

	private String address;

	private String arrangement;

	/**
	 * Three image holders sit side by side: background URL strings, Image objects and a list of
	 * image names. This class keeps no link between them.
	 */
	private String[] backgroundImageURLs;

	private String createdUserId;

	private String detail;

	private Date endDate;

	/**
	 * enrollCondition, ownerId, ownerShip, serviceType and status have setters but no getters, so
	 * these values can be written through this class but not read back from it.
	 */
	private String enrollCondition;

	private Long id;

	private List<Image> imageList;

	private List<String> imageNameList;

	private String isSeatNeedBookingYN;

	/**
	 * manager holds the full User next to the plain managerId, and only managerId can be set here.
	 */
	private User manager;

	private String managerId;

	private String matchResult;

	/**
	 * maxNo and signedUpCount are Integer wrappers, so comparing them needs a null check first, or
	 * unboxing throws NullPointerException.
	 */
	private Integer maxNo;

	private String myApplicationStatus;

	private String name;

	private String ownerId;

	private String ownerShip;

	/**
	 * Price is a Float and may be null. As binary floating point, a value such as 0.1 is stored
	 * inexactly.
	 */
	private Float price;

	private String seatMapURL;

	private String serviceType;

	private Integer signedUpCount;

	private Date startDate;

	private String status;

	private String summary;

	private String unit;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getArrangement() {
		return arrangement;
	}

	public void setArrangement(String arrangement) {
		this.arrangement = arrangement;
	}

	public String[] getBackgroundImageURLs() {
		return backgroundImageURLs;
	}

	public String getCreatedUserId() {
		return createdUserId;
	}

	public void setCreatedUserId(String createdUserId) {
		this.createdUserId = createdUserId;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setEnrollCondition(String enrollCondition) {
		this.enrollCondition = enrollCondition;
	}

	public Long getId() {
		return id;
	}

	public List<Image> getImageList() {
		return imageList;
	}

	public List<String> getImageNameList() {
		return imageNameList;
	}

	public String getIsSeatNeedBookingYN() {
		return isSeatNeedBookingYN;
	}

	public User getManager() {
		return manager;
	}

	public String getManagerId() {
		return managerId;
	}

	public void setManagerId(String managerId) {
		this.managerId = managerId;
	}

	public String getMatchResult() {
		return matchResult;
	}

	public Integer getMaxNo() {
		return maxNo;
	}

	public String getMyApplicationStatus() {
		return myApplicationStatus;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerShip(String ownerShip) {
		this.ownerShip = ownerShip;
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public String getSeatMapURL() {
		return seatMapURL;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public Integer getSignedUpCount() {
		return signedUpCount;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
