/*
 * Maps numeric tool ids to their screens and icons, and filters a tool list down to the tools this
 * app supports. The TOOL_ constants feed SUPPORTED_TOOLS (checked by removeUnsupported through
 * isSupported) and the switches in goWhereById and setToolsImgById, so adding a tool means
 * changing all three places. Icons are resolved by drawable name in setImgByName, which falls back
 * to a default image. The remaining helpers build strings and lists for the blood type, my-tools
 * selection and can-I-eat screens.
 */
package com.selrinix.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrinix.R;
import com.selrinix.activity.ToolsBbxxActivity;
import com.selrinix.activity.ToolsBcActivity;
import com.selrinix.activity.ToolsBkActivity;
import com.selrinix.activity.ToolsEatActivity;
import com.selrinix.activity.ToolsYcqjsActivity;
import com.selrinix.activity.ToolsYmActivity;
import com.selrinix.data.ToolCannotEatVO;
import com.selrinix.data.ToolListVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 孕育工具相关：按工具 id 打开页面、图标，我的工具的选择，"能不能吃"的分类和状态，血型结果
 */
public class ToolsUtil {

    /** 能不能吃 */
    private static final int TOOL_EAT = 1;
    /** 宝宝血型 */
    private static final int TOOL_BBXX = 3;
    /** 预产期计算 */
    private static final int TOOL_YCQJS = 4;
    /** 疫苗 */
    private static final int TOOL_YM = 5;
    /** B 超单解读 */
    private static final int TOOL_BC = 6;
    /** 育儿百科 */
    private static final int TOOL_BK = 9;

    /** 本应用能打开的工具 */
    private static final int[] SUPPORTED_TOOLS = {TOOL_EAT, TOOL_BBXX, TOOL_YCQJS, TOOL_YM, TOOL_BC, TOOL_BK};

    /**
     * 把血型数组连成一行，如 ["A", "O"] 得到 "A型、O型"（已带"型"的不再加），null 或空为 ""
     */
    public static String getBloodType(String[] types) {
        StringBuilder sb = new StringBuilder();
        if (types != null) {
            for (String type : types) {
                // Null or blank entries are skipped before the separator is added, so no doubled
                // "、" appears.
                if (type == null || type.trim().length() == 0) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append("、");
                }
                String t = type.trim();
                // Example: [" A ", null, "B型"] gives "A型、B型".
                sb.append(t.endsWith("型") ? t : t + "型");
            }
        }
        return sb.toString();
    }

    /**
     * 去掉本应用打不开的工具（直接修改传入的列表）
     */
    public static void removeUnsupported(List<ToolListVO> tools) {
        if (tools == null) {
            return;
        }
        // Removal goes through the iterator to avoid ConcurrentModificationException. The list
        // must support remove, so a fixed-size list would throw UnsupportedOperationException.
        Iterator<ToolListVO> iterator = tools.iterator();
        while (iterator.hasNext()) {
            ToolListVO tool = iterator.next();
            // Null entries, and entries whose id is null or unlisted, are removed.
            if (tool == null || !isSupported(tool.id)) {
                iterator.remove();
            }
        }
    }

    /**
     * 选中工具的 id 用逗号连接，按选择顺序，如 "1,3,5"
     */
    public static String getSelected(HashMap<Integer, String> selectedMap) {
        StringBuilder sb = new StringBuilder();
        if (selectedMap != null) {
            // Only the keys are used and the values are ignored. An empty or null map gives an
            // empty string.
            for (Integer id : selectedMap.keySet()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }

    /**
     * 选中的工具转成列表（用于缓存"我的工具"）
     */
    public static ArrayList<ToolListVO> getSelectedList(HashMap<Integer, String> selectedMap) {
        ArrayList<ToolListVO> list = new ArrayList<>();
        if (selectedMap != null) {
            for (Map.Entry<Integer, String> entry : selectedMap.entrySet()) {
                // Each entry supplies the two constructor arguments, key then value, in the map's
                // iteration order.
                list.add(new ToolListVO(entry.getKey(), entry.getValue()));
            }
        }
        return list;
    }

    /**
     * "能不能吃"的食物分类（本地固定，3 列网格共 3 行）。typeId 随搜索请求提交
     */
    public static List<ToolCannotEatVO> getTypeList() {
        // Builds a new list on every call, so callers may change it freely. Ids 1 to 9 also pick
        // the toolseat_type icons in setEatTypeImgById.
        List<ToolCannotEatVO> list = new ArrayList<>();
        list.add(new ToolCannotEatVO(1, "主食"));
        list.add(new ToolCannotEatVO(2, "蔬菜菌菇"));
        list.add(new ToolCannotEatVO(3, "水果"));
        list.add(new ToolCannotEatVO(4, "肉蛋奶"));
        list.add(new ToolCannotEatVO(5, "水产海鲜"));
        list.add(new ToolCannotEatVO(6, "零食饮品"));
        list.add(new ToolCannotEatVO(7, "调味品"));
        list.add(new ToolCannotEatVO(8, "营养补品"));
        list.add(new ToolCannotEatVO(9, "药品"));
        return list;
    }

    /**
     * 按工具 id 打开对应的工具页，不认识的 id 不做处理
     */
    public static void goWhereById(Context context, Integer id) {
        // Checked first because switching on a null Integer throws NullPointerException.
        if (context == null || id == null) {
            return;
        }
        switch (id) {
            // Each case opens the screen through that activity's static show method, using the
            // given context.
            case TOOL_EAT:
                ToolsEatActivity.show(context);
                break;
            case TOOL_BBXX:
                ToolsBbxxActivity.show(context);
                break;
            case TOOL_YCQJS:
                ToolsYcqjsActivity.show(context);
                break;
            case TOOL_YM:
                ToolsYmActivity.show(context);
                break;
            case TOOL_BC:
                ToolsBcActivity.show(context);
                break;
            case TOOL_BK:
                ToolsBkActivity.show(context);
                break;
            default:
                break;
        }
    }

    /**
     * 显示某一阶段能不能吃：YES 能吃，WARN 慎吃，NO 不能吃；其他值隐藏整行状态
     */
    public static void setEatStatus(Context context, String status, ImageView statusIv, TextView statusTv, LinearLayout statusLay) {
        int imgRes;
        String text;
        int color;
        if ("YES".equals(status)) {
            // Each known status sets one icon, label and colour together: green for YES, orange
            // for WARN, red for NO.
            imgRes = R.drawable.eatstatus_normal;
            text = "能吃";
            color = Color.parseColor("#8DBB01");
        } else if ("WARN".equals(status)) {
            imgRes = R.drawable.eatstatus_abnormal;
            text = "慎吃";
            color = Color.parseColor("#FF9C00");
        } else if ("NO".equals(status)) {
            imgRes = R.drawable.eatstatus_no;
            text = "不能吃";
            color = Color.parseColor("#FD5A5F");
        } else {
            // An unknown or null status hides the row and leaves the icon and text as they were.
            statusLay.setVisibility(View.GONE);
            return;
        }
        // Visibility is set back explicitly, so a row hidden earlier shows again when it is reused
        // with a known status.
        statusLay.setVisibility(View.VISIBLE);
        statusIv.setImageDrawable(ContextCompat.getDrawable(context, imgRes));
        statusTv.setText(text);
        statusTv.setTextColor(color);
    }

    /**
     * 食物分类图标，资源名为 "toolseat_type" 加分类 id，没有时用默认图
     */
    public static void setEatTypeImgById(ImageView imageView, Integer typeId) {
        // Example: typeId 3 looks up drawable toolseat_type3. A null typeId skips the lookup and
        // shows the default image.
        setImgByName(imageView, typeId == null ? null : "toolseat_type" + typeId);
    }

    /**
     * 工具图标，资源名与工具名称的字符串同名（如 tools_eat），没有时用默认图
     */
    public static void setToolsImgById(ImageView imageView, Integer id) {
        String name = null;
        // The null check guards the switch, which would throw on a null Integer.
        if (id != null) {
            switch (id) {
                case TOOL_EAT:
                    name = "tools_eat";
                    break;
                case TOOL_BBXX:
                    name = "tools_bbxx";
                    break;
                case TOOL_YCQJS:
                    name = "tools_ycqjs";
                    break;
                case TOOL_YM:
                    name = "tools_ym";
                    break;
                case TOOL_BC:
                    name = "tools_bcdjd";
                    break;
                case TOOL_BK:
                    name = "tools_bk";
                    break;
                default:
                    break;
            }
        }
        // Ids outside the switch keep name null and get the default image.
        setImgByName(imageView, name);
    }

    private static boolean isSupported(Integer id) {
        if (id == null) {
            return false;
        }
        for (int supported : SUPPORTED_TOOLS) {
            // This unboxes id, and the null check above prevents a NullPointerException here.
            if (supported == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * The icons are looked up by name, so a missing drawable falls back to the default image
     * instead of failing.
     */
    private static void setImgByName(ImageView imageView, String name) {
        Context context = imageView.getContext();
        // getIdentifier returns 0 when no drawable has that name.
        int resId = name == null ? 0
                : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // A null name or a 0 id both end here with the default image, so setEatTypeImgById and
        // setToolsImgById need no fallback of their own.
        imageView.setImageResource(resId != 0 ? resId : R.drawable.defaultimg_square);
    }
}
