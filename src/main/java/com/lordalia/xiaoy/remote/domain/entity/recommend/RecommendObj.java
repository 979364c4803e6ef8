package com.lordalia.xiaoy.remote.domain.entity.recommend;

import java.io.Serializable;

/**
 * One recommended entry: a picture and the id of what it points to.
 */
public class RecommendObj implements Serializable {
	private String picUrl;
	private String targetId;

	public String getPicUrl() {
		return picUrl;
	}

	public String getTargetId() {
		return targetId;
	}
}
