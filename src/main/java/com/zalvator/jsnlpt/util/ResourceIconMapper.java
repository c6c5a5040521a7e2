/*
 * Sets a resource's type label and its two small icon IDs in one pass. The label comes from the
 * numeric resource type, or from the file extension for other types, and the icons are then picked
 * from the label alone.
 */
package com.zalvator.jsnlpt.util;

import android.text.TextUtils;

import com.zalvator.jsnlpt.bean.CourseChapterBean;

/**
 * 资源类型图标映射
 * 封装资源类型显示所需的图标和标签逻辑
 */
public class ResourceIconMapper {

    /**
     * 根据资源类型设置资源类型标签和图标
     * 链接、视频、图片按 resourceType 判断，其余按文件类型判断
     *
     * @param resource 资源数据
     */
    public static void applyResourceIcon(CourseChapterBean.ResourceBean resource) {
        // 1. 设置自定义资源类型标签
        String customResType;
        // Types -1, 1 and 2 map straight to link, video and picture, while any other value, 0
        // included, falls through to the file type check.
        switch (resource.getResourceType()) {
            case -1:
                customResType = "link";
                break;
            case 1:
                customResType = "video";
                break;
            case 2:
                customResType = "picture";
                break;
            default:
                String fileType = resource.getFileType();
                // A null or empty file type becomes an empty string so the string switch below
                // cannot throw a NullPointerException, and that empty string then lands on the txt
                // default.
                if (TextUtils.isEmpty(fileType)) {
                    fileType = "";
                }
                // Matching is exact and case-sensitive, so a file type of "PDF" or ".pdf" is
                // labeled txt.
                switch (fileType) {
                    case "docx":
                    case "doc":
                        customResType = "word";
                        break;
                    case "xlsx":
                    case "xls":
                        customResType = "excel";
                        break;
                    case "pptx":
                    case "ppt":
                        customResType = "ppt";
                        break;
                    case "pdf":
                        customResType = "pdf";
                        break;
                    default:
                        customResType = "txt";
                        break;
                }
                break;
        }
        resource.setCustomResType(customResType);
        // 2. 构建 iconResId （根据 customResType）
        int smallIcon;
        int smallSelectedIcon;
        // Each label maps to a plain icon and a selected icon. The txt case shares its pair with
        // the default, so any label without its own case also gets the txt icons.
        switch (customResType) {
            case "excel":
                smallIcon = 2131230980;
                smallSelectedIcon = 2131230981;
                break;
            case "word":
                smallIcon = 2131230995;
                smallSelectedIcon = 2131230996;
                break;
            case "ppt":
                smallIcon = 2131230988;
                smallSelectedIcon = 2131230989;
                break;
            case "pdf":
                smallIcon = 2131230984;
                smallSelectedIcon = 2131230985;
                break;
            case "video":
                smallIcon = 2131230993;
                smallSelectedIcon = 2131230994;
                break;
            case "link":
                smallIcon = 2131230982;
                smallSelectedIcon = 2131230983;
                break;
            case "picture":
                smallIcon = 2131230986;
                smallSelectedIcon = 2131230987;
                break;
            case "txt":
            default:
                smallIcon = 2131230991;
                smallSelectedIcon = 2131230992;
                break;
        }
        // The label and both icons are all written back onto the bean, so callers read the results
        // from the resource after this call.
        resource.setSmallTypeIcon(smallIcon);
        resource.setSmallTypeSelectedIcon(smallSelectedIcon);
    }
}
