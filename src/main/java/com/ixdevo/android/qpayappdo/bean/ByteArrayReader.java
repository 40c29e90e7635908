/*
 * Reads bytes and four-byte ints from an array held by reference, advancing a cursor that starts
 * at 0. Methods that take an index read at that position and leave the cursor alone.
 */
package com.ixdevo.android.qpayappdo.bean;

public class ByteArrayReader {

	private byte[] buf = null;
	private int point = 0;

	public ByteArrayReader(byte[] buf) {

		this.buf = buf;

	}

	public byte readByte() {

		byte d = readByte(point);
		point += 1;// 1个字节
		return d;
	}

	public byte readByte(int index) {

		return buf[index];

	}

	public int readInt(int index) {

		int ReturnVal = 0;
		ReturnVal = buf[index++] << 8;
	    ReturnVal = (ReturnVal | (buf[index++] & 0xff)) << 8;  
	    ReturnVal = (ReturnVal | (buf[index++] & 0xff)) << 8;  
	    ReturnVal = ReturnVal | (buf[index++] & 0xff);   
	    
		return ReturnVal;


	}

	public int readIntHighByteFirst() {
		int data = buf[point++] & 0xff;
		data = data << 8;
		data |= buf[point++] & 0xff;
		data = data << 8;
		data |= buf[point++] & 0xff;
		data = data << 8;
		data |= buf[point++] & 0xff;
		return data;
	}

	/**
	 * Reads little-endian: bytes 01 02 03 04 give 0x04030201, where readIntHighByteFirst gives
	 * 0x01020304. Fewer than four remaining bytes throw ArrayIndexOutOfBoundsException.
	 */
	public int readIntLowByteFirst() {
		int b1 = buf[point++] & 0xff;
		int b2 = (buf[point++] << 8) & 0xff00;
		int b3 = (buf[point++] << 16) & 0xff0000;
		int b4 = (buf[point++] << 24) & 0xff000000;
		return b1 | b2 | b3 | b4;
	}

}
