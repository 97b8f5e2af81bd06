/*
 * A daily question entry with an id, an image URL and a title. Gson fills it from the aid, img_url
 * and title keys, and it can be passed between Android components as a Parcelable.
 */
package app.calendar.client.core.module.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DailyAskItem implements Parcelable {

	@SerializedName("aid")
	private String aid;

	@SerializedName("img_url")
	private String imgUrl;

	@SerializedName("title")
	private String title;

	public String getAid() {
		return aid;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return "PcDailyAskItem{" +
				"aid='" + aid + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", title='" + title + '\'' +
				'}';
	}

	public DailyAskItem() {
	}

	/**
	 * Reads fields in the same order writeToParcel writes them: aid, then imgUrl, then title.
	 * Changing either order without the other would mix up the fields.
	 */
	public DailyAskItem(Parcel in) {
		aid = in.readString();
		imgUrl = in.readString();
		title = in.readString();
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(aid);
		dest.writeString(imgUrl);
		dest.writeString(title);
	}

	/**
	 * The Parcelable framework finds this field by its name CREATOR to rebuild instances and
	 * arrays.
	 */
	public static final Creator<DailyAskItem> CREATOR = new Creator<DailyAskItem>() {
		@Override
		public DailyAskItem createFromParcel(Parcel in) {
			return new DailyAskItem(in);
		}

		@Override
		public DailyAskItem[] newArray(int size) {
			return new DailyAskItem[size];
		}
	};

	/**
	 * Empty loops of 61, 63 and 98 iterations that return without side effects.
	 */
	public void idleLoop61() {
		for (int i = 0; i < 61; i++) {
		}
	}

	public void idleLoop63() {
		for (int i = 0; i < 63; i++) {
		}
	}

	/**
	 * D calls E, which calls F. Each returns the simple class name twice, such as
	 * "DailyAskItemDailyAskItem".
	 */
	public String doubledClassNameD() {
		doubledClassNameE();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public String doubledClassNameE() {
		doubledClassNameF();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public String doubledClassNameF() {
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public void idleLoop98() {
		for (int i = 0; i < 98; i++) {
		}
	}
}
