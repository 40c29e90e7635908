/*
 * Modes for what ChoosePhotoDialog does with a cropped image; ONLY_GET_PIC is the only one.
 */
package com.ixdevo.yishoufu.pager.common;

public enum UploadType {
    ONLY_GET_PIC,
}
