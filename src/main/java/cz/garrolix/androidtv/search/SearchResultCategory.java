/*
 * Holds one row of search results: a display name, a content object and whether the row is behind
 * a parental PIN. The content is untyped. The search presenter stores a channel's program list in
 * it, or the list returned by the video search.
 */
package cz.garrolix.androidtv.search;

public class SearchResultCategory
{
    private String mCategoryName;
    private Object mContent;
    /**
     * Stays false when the two-argument constructor is used, as it is for the video row.
     */
    private boolean mIsCategoryPinLocked = false;


    public SearchResultCategory(String categoryName, Object content)
    {
        this(categoryName, content, false);
    }


    public SearchResultCategory(String categoryName, Object content, boolean isCategoryPinLocked)
    {
        this.mCategoryName = categoryName;
        this.mContent = content;
        this.mIsCategoryPinLocked = isCategoryPinLocked;
    }


    /**
     * Leaves the name and content null until the setters are called.
     */
    public SearchResultCategory()
    {
    }


    public String getCategoryName()
    {
        return mCategoryName;
    }


    public void setCategoryName(String categoryName)
    {
        this.mCategoryName = categoryName;
    }


    public Object getContent()
    {
        return mContent;
    }


    public void setContent(Object content)
    {
        this.mContent = content;
    }


    public boolean isCategoryPinLocked()
    {
        return mIsCategoryPinLocked;
    }


    public void setCategoryPinLocked(boolean isCategoryPinLocked)
    {
        this.mIsCategoryPinLocked = isCategoryPinLocked;
    }
}
