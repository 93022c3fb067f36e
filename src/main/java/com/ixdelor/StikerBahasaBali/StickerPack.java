package com.ixdelor.StikerBahasaBali;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One sticker pack: its identifier, its name and the file names of its sticker images, which lie in
 * the app's assets under the identifier. It travels in the intent extra "sticker_pack_list".
 */
public class StickerPack implements Parcelable {

	public final String identifier;
	public final String name;
	public final List<String> stickers;
	private boolean isWhitelisted;

	public StickerPack(String identifier, String name, List<String> stickers) {
		this.identifier = identifier;
		this.name = name;
		this.stickers = stickers;
	}

	private StickerPack(Parcel in) {
		identifier = in.readString();
		name = in.readString();
		stickers = in.createStringArrayList();
		isWhitelisted = in.readByte() != 0;
	}

	public void setIsWhitelisted(boolean isWhitelisted) {
		this.isWhitelisted = isWhitelisted;
	}

	public boolean getIsWhitelisted() {
		return isWhitelisted;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(identifier);
		dest.writeString(name);
		dest.writeStringList(stickers);
		dest.writeByte((byte) (isWhitelisted ? 1 : 0));
	}

	public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
		@Override
		public StickerPack createFromParcel(Parcel in) {
			return new StickerPack(in);
		}

		@Override
		public StickerPack[] newArray(int size) {
			return new StickerPack[size];
		}
	};
}
