/*
 * Keeps the single image view of a gallery cell; it is stored as the cell's tag so recycled cells
 * skip rebuilding.
 */
package com.fw.tzthree.activity;

import com.fw.tzthree.loopj.android.image.SmartImageView;

class ImageGalleryViewHolder {

  final ImageGalleryAdapter adapter;

  ImageGalleryViewHolder(ImageGalleryAdapter adapter) {
    this.adapter = adapter;
  }

  public SmartImageView image;
}
