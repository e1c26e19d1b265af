/*
 * Serializable data holder for one club: identity, location, opening and facility details, media
 * and audit fields, each exposed through a plain getter and setter with no validation or derived
 * logic. Media appears twice, as URL string arrays and as lists of Image and Video objects, and
 * nothing in the class keeps the two forms in step. The coordinates start at 0.0 while every other
 * object field starts null. The attached member info is just another settable field.
 */
package com.jx.gym.entity.club;

import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.vid.Video;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Club implements Serializable {

	/**
	 * Keep this fixed while adding fields so older serialized clubs still deserialize, with the
	 * new fields left at their defaults; changing it makes those old forms unreadable.
	 */
	private static final long serialVersionUID = -620824090304303016L;
	
	/**
	 * Two identifiers coexist here, a numeric id and a string clubId, and each is set
	 * independently of the other.
	 */
	private Long id;
	
	private String clubId;
	private String cityCode; 
	private String name;
	private String address;
	private String phoneNo;
	/**
	 * Boxed coordinates default to 0.0, so an unset club reads as 0.0, 0.0 rather than null;
	 * setLat or setLng can still store null.
	 */
	private Double lng = 0.0;
	private Double lat = 0.0;
	private String businessHours;
	private String clubType;
	private String park;
	/**
	 * The four YN flags are free strings stored as given, and no setter checks the value.
	 */
	private String hasSwimPoolYN; 
	private String hasWifiYN;
	private String hasShowerYN;
	private String hasLockYN; 
	private String shows;
	private String resouces;
	/**
	 * Distance has no default and is never computed from lng and lat in this class; it stays null
	 * until a caller sets it.
	 */
	private Double distance;
	private String logo;
	private String logoURL;
	private String status;
	private String createdUserId;
	private String modifiedUserId;

	/**
	 * Getters for these arrays return the stored array itself, so writing into a returned array
	 * alters this club.
	 */
	private String[] backgroundImageURLs;
	private String[] backgroundVideoURLs;
	
	private String[] showsImageURLs;
	private String[] showsVideoURLs;
	
	/**
	 * Image, Video and ClubMember values must themselves be serializable for a Club holding
	 * non-null values here to serialize.
	 */
	private List<Image> bgImageList;
	private List<Video> bgVideoList;
	
	private List<Image> showsImageList;
	private List<Video> showsVideoList;
	
	/**
	 * Dates are handed out by reference as well, so mutating a returned Date changes the stored
	 * timestamp.
	 */
	private Date createTime;
	private Date lastUpdateTime;

	/**
	 * 附加项目
	 */
	private ClubMember myClubMemberInfo; 
	
	
	public ClubMember getMyClubMemberInfo() {
		return myClubMemberInfo;
	}
	/**
	 * Replaces the attached member info outright, and passing null clears it.
	 */
	public void setMyClubMemberInfo(ClubMember myClubMemberInfo) {
		this.myClubMemberInfo = myClubMemberInfo;
	}
	public String getHasSwimPoolYN() {
		return hasSwimPoolYN;
	}
	public void setHasSwimPoolYN(String hasSwimPoolYN) {
		this.hasSwimPoolYN = hasSwimPoolYN;
	}
	public String getHasWifiYN() {
		return hasWifiYN;
	}
	public void setHasWifiYN(String hasWifiYN) {
		this.hasWifiYN = hasWifiYN;
	}
	public String getHasShowerYN() {
		return hasShowerYN;
	}
	public void setHasShowerYN(String hasShowerYN) {
		this.hasShowerYN = hasShowerYN;
	}
	public String getHasLockYN() {
		return hasLockYN;
	}
	public void setHasLockYN(String hasLockYN) {
		this.hasLockYN = hasLockYN;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getBusinessHours() {
		return businessHours;
	}
	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}
	public String getClubId() {
		return clubId;
	}
	public void setClubId(String clubId) {
		this.clubId = clubId;
	}
	/**
	 * 距离
	 */
	public Double getDistance() {
		return distance;
	}
	
	/**
	 * Any value is accepted, including null or a negative number.
	 */
	public void setDistance(Double distance) {
		this.distance = distance;
	}
	public String[] getBackgroundImageURLs() {
		return backgroundImageURLs;
	}
	public void setBackgroundImageURLs(String[] backgroundImageURLs) {
		this.backgroundImageURLs = backgroundImageURLs;
	}
	public String[] getBackgroundVideoURLs() {
		return backgroundVideoURLs;
	}
	public void setBackgroundVideoURLs(String[] backgroundVideoURLs) {
		this.backgroundVideoURLs = backgroundVideoURLs;
	}
	public String[] getShowsImageURLs() {
		return showsImageURLs;
	}
	public void setShowsImageURLs(String[] showsImageURLs) {
		this.showsImageURLs = showsImageURLs;
	}
	public String[] getShowsVideoURLs() {
		return showsVideoURLs;
	}
	public void setShowsVideoURLs(String[] showsVideoURLs) {
		this.showsVideoURLs = showsVideoURLs;
	}
	public String getLogoURL() {
		return logoURL;
	}
	public void setLogoURL(String logoURL) {
		this.logoURL = logoURL;
	}
	public List<Image> getBgImageList() {
		return bgImageList;
	}
	public void setBgImageList(List<Image> bgImageList) {
		this.bgImageList = bgImageList;
	}
	public List<Video> getBgVideoList() {
		return bgVideoList;
	}
	public void setBgVideoList(List<Video> bgVideoList) {
		this.bgVideoList = bgVideoList;
	}
	public List<Image> getShowsImageList() {
		return showsImageList;
	}
	public void setShowsImageList(List<Image> showsImageList) {
		this.showsImageList = showsImageList;
	}
	public List<Video> getShowsVideoList() {
		return showsVideoList;
	}
	public void setShowsVideoList(List<Video> showsVideoList) {
		this.showsVideoList = showsVideoList;
	}
	public String getShows() {
		return shows;
	}
	public void setShows(String shows) {
		this.shows = shows;
	}
	public String getCreatedUserId() {
		return createdUserId;
	}
	public void setCreatedUserId(String createdUserId) {
		this.createdUserId = createdUserId;
	}
	public String getModifiedUserId() {
		return modifiedUserId;
	}
	public void setModifiedUserId(String modifiedUserId) {
		this.modifiedUserId = modifiedUserId;
	}
	/**
	 * Returns the boxed value, so auto-unboxing it into a double throws NullPointerException if
	 * null was set.
	 */
	public Double getLng() {
		return lng;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public String getClubType() {
		return clubType;
	}
	public void setClubType(String clubType) {
		this.clubType = clubType;
	}
	public String getResouces() {
		return resouces;
	}
	public void setResouces(String resouces) {
		this.resouces = resouces;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getPark() {
		return park;
	}
	public void setPark(String park) {
		this.park = park;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}
	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
