/*
 * Reshapes and summarizes diary lists in place. changeToNewDiaryList regroups type "1" diaries so
 * that each comma-separated position becomes its own item. refreshDiaryListDescribe writes a
 * completion summary into each diary's describe field by calling getFinishTimes. When a caller
 * uses both, it should regroup first, because getFinishTimes counts the type "1" items that the
 * regrouping produces.
 */
package com.selrinix.util;

import android.text.TextUtils;

import com.selrinix.data.Diary;
import com.selrinix.data.DiaryChild;
import com.selrinix.data.DiaryItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WriteDiaryUtil {
    /**
     * 将类型为 "1" 的日记中以逗号分隔的值按下标拆分成多条记录
     */
    public static void changeToNewDiaryList(List<Diary> diaryList) {
        if (ListUtil.isEmpty(diaryList)) return;
        for (int i = 0; i < diaryList.size(); i++) {
            Diary diary = diaryList.get(i);
            if (diary.type.equals("1")) {//奶粉
                List<DiaryItem> items = diary.items;
                if (ListUtil.isEmpty(items)) continue;
                // A LinkedHashMap keeps the keys in first-insertion order, which is index 0, 1, 2
                // and so on, so the new items come out in index order.
                Map<Integer, List<DiaryChild>> maps = new LinkedHashMap<>();
                // Only the first item's children are read, and diary.items is then replaced, so
                // any further items are dropped.
                List<DiaryChild> diaryChildrens = items.get(0).children;
                if (ListUtil.isEmpty(diaryChildrens)) continue;
                // 同一下标的值归入同一条记录
                for (int j = 0; j < diaryChildrens.size(); j++) {
                    DiaryChild child = diaryChildrens.get(j);
                    // For example, children A="1,2" and B="3" give index 0 → [A=1, B=3] and index
                    // 1 → [A=2], which makes two items. String.split drops trailing empty pieces,
                    // so "1,," yields only one value.
                    String[] valuesArray = child.value.split(",");
                    for (int k = 0; k < valuesArray.length; k++) {
                        List<DiaryChild> subList = maps.get(k);
                        if (subList == null) {
                            subList = new ArrayList<>();
                        }
                        DiaryChild newChild = new DiaryChild();
                        newChild.name = child.name;
                        newChild.value = valuesArray[k];
                        subList.add(newChild);
                        maps.put(k, subList);
                    }
                }
                List<DiaryItem> newItemList = new ArrayList<>();
                for (Map.Entry<Integer, List<DiaryChild>> integerListEntry : maps.entrySet()) {
                    DiaryItem item = new DiaryItem();
                    item.children = integerListEntry.getValue();
                    newItemList.add(item);
                }
                diary.items = newItemList;
            }
        }
    }

    /**
     * Mutates each diary and returns the same list instance. An empty or null list returns null.
     */
    public static List<Diary> refreshDiaryListDescribe(List<Diary> diaryList) {
        if (ListUtil.isEmpty(diaryList)) return null;
        for (int i = 0; i < diaryList.size(); i++) {
            Diary diary = diaryList.get(i);
            diary.describe = getFinishTimes(diary.type, diary.items);
        }
        return diaryList;
    }

    /**
     * Type "1" counts items. Any other type counts the first item's children: for "2", those with
     * a non-empty value; for "3", those with a non-empty remark. Any other type always reports 0
     * of n.
     */
    public static String getFinishTimes(String type, List<DiaryItem> diaryItems) {
        if (ListUtil.isEmpty(diaryItems)) {
            return "已完成0次";
        }
        if (type.equals("1"))
            return "已完成" + diaryItems.size() + "次";
        else {
            List<DiaryChild> diaryChildList = diaryItems.get(0).children;
            if (ListUtil.isEmpty(diaryChildList))
                return "已完成0次";
            else {
                int finishTimes = 0;
                for (int i = 0; i < diaryChildList.size(); i++) {
                    DiaryChild child = diaryChildList.get(i);
                    if (type.equals("2")) {
                        if (!TextUtils.isEmpty(child.value)) {
                            finishTimes++;
                        }
                    }
                    if (type.equals("3")) {
                        if (!TextUtils.isEmpty(child.remark)) {
                            finishTimes++;
                        }
                    }
                }
                // For example, type "2" with three children, two of which have values, gives
                // "已完成2/3".
                return "已完成" + finishTimes + "/" + diaryChildList.size();
            }
        }
    }
}
