/*
 * Integer codes that tag each category of scanned or cleanable file, from app cache and system
 * rubbish to messaging-app media, APKs, temp and log files, and big or duplicate files. The codes
 * run without gaps from 0x01 to 0x1c, one per category, so each value is unique. ALL_TYPE gathers
 * them into a single array with an order of its own rather than numeric order.
 */
package app.cleaner.library.ui.core.feature.scan.common.utils;

/**
 * 文件类型
 */
public interface FileType {

    //唯一标识type
    int TYPE_APP_DATA = 0x02;

    //唯一标识type
    int TYPE_RUBBISH = 0x01;

    //微信系统垃圾
    int TYPE_WX_RUBBISH = 0x03;

    //微信其他数据
    int TYPE_WX_OTHER = 0x04;

    //微信朋友数据
    int TYPE_WX_FRIEND = 0x05;

    //微信朋友图片
    int TYPE_WX_FILE_IMAGE = 0x06;
    //微信朋友视频
    int TYPE_WX_FILE_VIDEO = 0x07;
    //微信朋友表情
    int TYPE_WX_FILE_EMOJI = 0x08;
    //微信朋友音频
    int TYPE_WX_FILE_AUDIO = 0x09;
    //微信保存的视频图片
    int TYPE_WX_FILE_SAVE_VIDEO_IMAGE = 0x0a;

    // 微信接收的文件
    int TYPE_WX_FILE_RECEIVE = 0x0b;

    // 相似图片
    int TYPE_SIMILAR_PICTURE = 0x0c;

    // QQ系统垃圾
    int TYPE_QQ_RUBBISH = 0x0d;
    // QQ头像垃圾
    int TYPE_QQ_HEAD = 0x0e;
    // QQ图片
    int TYPE_QQ_IMAGE = 0x0f;
    // QQ视频垃圾
    int TYPE_QQ_VIDEO = 0x10;
    // QQ深度图片
    int TYPE_QQ_DEEP_IMAGE = 0x11;
    // QQ深度视频
    int TYPE_QQ_DEEP_VIDEO = 0x12;
    // QQ深度音频
    int TYPE_QQ_DEEP_AUDIO = 0x13;
    // QQ深度文件
    int TYPE_QQ_DEEP_FILE = 0x14;
    // 软件
    int TYPE_APK_FILE = 0x15;
    // 临时文件
    int TYPE_TEMP_FILE = 0x16;
    // 日志文件
    int TYPE_LOG_FILE = 0x17;
    // 广告文件
    int TYPE_AD_FILE = 0x18;
    // 视频文件
    int TYPE_PHONE_VIDEO_FILE = 0x19;
    // 音频文件
    int TYPE_PHONE_AUDIO_FILE = 0x1a;
    // 大文件
    int TYPE_PHONE_BIG_FILE = 0x1b;

    //重复照片
    int TYPE_PHOTO = 0x1c;


    /**
     * Holds 27 of the 28 codes, every one except TYPE_RUBBISH, so a loop over this array never
     * sees 0x01. Its elements are boxed Integers, which lets it go straight to Arrays.asList as a
     * List<Integer>.
     */
    Integer[] ALL_TYPE = new Integer[]{
            //缓存垃圾
            TYPE_APP_DATA,
            TYPE_APK_FILE,
            TYPE_TEMP_FILE,
            TYPE_LOG_FILE,
            TYPE_AD_FILE,
            TYPE_WX_RUBBISH,
            TYPE_WX_OTHER,
            TYPE_WX_FRIEND,
            TYPE_WX_FILE_IMAGE,
            TYPE_WX_FILE_VIDEO,
            TYPE_WX_FILE_EMOJI,
            TYPE_WX_FILE_AUDIO,
            TYPE_WX_FILE_SAVE_VIDEO_IMAGE,
            TYPE_WX_FILE_RECEIVE,
            TYPE_SIMILAR_PICTURE,
            TYPE_PHONE_VIDEO_FILE,
            TYPE_PHONE_AUDIO_FILE,
            TYPE_PHONE_BIG_FILE,
            TYPE_QQ_RUBBISH,
            TYPE_QQ_HEAD,
            TYPE_QQ_IMAGE,
            TYPE_QQ_VIDEO,
            TYPE_QQ_DEEP_IMAGE,
            TYPE_QQ_DEEP_VIDEO,
            TYPE_QQ_DEEP_AUDIO,
            TYPE_QQ_DEEP_FILE,
            TYPE_PHOTO,
    };

}
