/*
 * A gallery PhotoInfo extended with an upload state, a list position and a URL, which are plain
 * fields defaulting to 0, 0 and null. copyPhotoInfo fills the inherited size, id and path from
 * another PhotoInfo and leaves the three added fields unchanged.
 */
package com.velnerex.zesthome.view.usercenter.comment.send.activity;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.Serializable;

public class SelectedPhoto extends PhotoInfo implements Serializable {
	private int uploadState = 0;
	private int position = 0;
	private String url = null;

	public int getUploadState() {
		return uploadState;
	}

	public void setUploadState(int uploadState) {
		this.uploadState = uploadState;
	}

	public void copyPhotoInfo(PhotoInfo photoInfo) {
		setWidth(photoInfo.getWidth());
		setHeight(photoInfo.getHeight());
		setPhotoId(photoInfo.getPhotoId());
		setPhotoPath(photoInfo.getPhotoPath());
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getUrl() {

		return url;
	}
}
