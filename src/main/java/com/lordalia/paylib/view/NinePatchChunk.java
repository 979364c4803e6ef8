package com.lordalia.paylib.view;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the nine-patch chunk of a bitmap (Bitmap.getNinePatchChunk): a 32-byte header (flag, the
 * three counts, two offsets, the four paddings, a colours offset) followed by the x divs, y divs
 * and colours, all in native byte order.
 */
public class NinePatchChunk {

	public final Rect mPaddings = new Rect();

	public int mDivX[];
	public int mDivY[];
	public int mColor[];

	public static NinePatchChunk deserialize(byte[] data) {
		ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
		byteBuffer.get(); // wasDeserialized
		NinePatchChunk chunk = new NinePatchChunk();
		chunk.mDivX = new int[byteBuffer.get() & 0xff];
		chunk.mDivY = new int[byteBuffer.get() & 0xff];
		chunk.mColor = new int[byteBuffer.get() & 0xff];
		byteBuffer.getInt(); // xDivs offset
		byteBuffer.getInt(); // yDivs offset
		chunk.mPaddings.left = byteBuffer.getInt();
		chunk.mPaddings.right = byteBuffer.getInt();
		chunk.mPaddings.top = byteBuffer.getInt();
		chunk.mPaddings.bottom = byteBuffer.getInt();
		byteBuffer.getInt(); // colors offset
		readIntArray(chunk.mDivX, byteBuffer);
		readIntArray(chunk.mDivY, byteBuffer);
		readIntArray(chunk.mColor, byteBuffer);
		return chunk;
	}

	private static void readIntArray(int[] data, ByteBuffer buffer) {
		for (int i = 0; i < data.length; ++i) {
			data[i] = buffer.getInt();
		}
	}
}
