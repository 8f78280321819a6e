/*
 * Holds one registered image's export details: its index, its hash text and the frame. The frame's
 * file type extension completes both the index-based file name and the hash-based name.
 */
package org.syrabex.glitter.exportimage;

import org.syrabex.gamecom.frame.FrameData;

public class CostumeExportInfo
{
    private final ImageIndex imageIndex_;
    private final String md5_;
    private final FrameData image_;

    public CostumeExportInfo( ImageIndex imageIndex, String md5, FrameData image )
    {
        imageIndex_ = imageIndex;
        md5_ = md5;
        image_ = image;
    }
    
    public ImageIndex getImageIndex()
    {
        return imageIndex_;
    }
    
    public String getMD5()
    {
        return md5_;
    }
    
    public final String getFileType()
    {
        return image_.getFileTypeExtension();
    }

    public String getMD5ForScratch()
    {
        return md5_+"."+getFileType();
    }
    
    /**
     * For image index 3 and extension png this gives 3.png, while getMD5ForScratch gives the hash
     * followed by .png.
     */
    public String getFileName()
    {
        return imageIndex_.getIndex()+"."+getFileType();
    }
}
