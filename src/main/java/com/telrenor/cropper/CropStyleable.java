package com.telrenor.cropper;

public final class CropStyleable {

		/** Attributes of CropImageView, indexed by the constants below. */
        public final static int[] CropImageView={
        	0x7f010000,// "guidelines"
        	0x7f010001,// "fixAspectRatio"
        	0x7f010002,// "aspectRatioX"
        	0x7f010003,// "aspectRatioY"
        	0x7f010004 // "imageResource"
        	};
        /**
         * These are indices into the CropImageView array, not attribute ids. They are declared out
         * of order, so match them by value: aspectRatioX is 2.
         */
        public final static int CropImageView_guidelines=0;
        public final static int CropImageView_aspectRatioX=2;
        public final static int CropImageView_aspectRatioY=3;
        public final static int CropImageView_fixAspectRatio=1;
        public final static int CropImageView_imageResource=4;
}
