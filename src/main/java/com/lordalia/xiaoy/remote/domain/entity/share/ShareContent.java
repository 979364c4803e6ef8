package com.lordalia.xiaoy.remote.domain.entity.share;

import java.io.Serializable;

/**
 * What a share posts: title (name), text, picture and link.
 */
public class ShareContent implements Serializable {
	private String name;
	private String content;
	private String imgUrl;
	private String link;

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getLink() {
		return link;
	}
}
