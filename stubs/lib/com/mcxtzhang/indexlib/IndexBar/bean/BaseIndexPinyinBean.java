// Stands in for the indexlib library's BaseIndexPinyinBean: a list entry indexed by the pinyin of its
// target text; IndexBar fills in the pinyin and the index tag (its first letter, or "#").
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexPinyin;
    private String baseIndexTag;

    /** The text to index, e.g. a name. */
    public abstract String getTarget();

    /** False keeps the entry at the head of the list, unsorted and without a tag. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** Whether a section title is drawn for this entry. */
    public boolean isShowSuspension() {
        return true;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
