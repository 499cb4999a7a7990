/*
 * Handles one page of the tag-list response for StickerSearchFragment2. It first ends the
 * fragment's tag loading state and shows the results. Then, only while the fragment is added and
 * its activity is valid, it merges tags whose ids are not yet in popularTags and notifies the tag
 * adapter of the inserted range. An empty or missing tag list shows the tag error instead. When
 * another page exists, the adapter's page is advanced.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class SampleListResponseListener implements Response.Listener
{
    public final StickerSearchFragment2 owner;
    public final Integer pageNumber;

    public SampleListResponseListener(StickerSearchFragment2 owner, Integer pageNumber)
    {
        this.owner = owner;
        this.pageNumber = pageNumber;
    }

    @Override
    public final void onResponse(Object response)
    {
        ApiResponse apiResponse = (ApiResponse) response;
        Objects.toString(apiResponse.getData());
        StickerSearchFragment2 owner = this.owner;
        // These three steps run before the context check, so they happen even when the fragment is
        // no longer added.
        owner.finishTagLoading();
        owner.removeTagLoadingItem();
        owner.showTagResults();
        if (!AppUtils.isContextValid(owner.hostActivity) || !owner.isAdded())
        {
            return;
        }
        // Nothing more happens unless the data, its next-page flag and the response code are all
        // present.
        if (apiResponse.getData() != null)
        {
            if (apiResponse.getData().getIsNextPage() != null)
            {
                if (apiResponse.getCode() != null)
                {
                    if (apiResponse.getData().getTagList() != null)
                    {
                        apiResponse.getData().getTagList().size();
                    }
                    if (apiResponse.getData().getTagList() != null && apiResponse.getData().getTagList().size() > 0 && owner.tagAdapter != null)
                    {
                        int totalTagCount = 0;
                        if (apiResponse.getData().getTagList() != null)
                        {
                            totalTagCount = apiResponse.getData().getTagList().size();
                        }
                        ArrayList tags = apiResponse.getData().getTagList();
                        ArrayList existingTagList = owner.popularTags;
                        ArrayList uniqueTagList = new ArrayList();
                        // With no existing tags, the whole page is taken as it is. Otherwise each
                        // new tag is kept only if no existing tag has an equal non-null id. Tags
                        // repeated within one page are not compared with each other.
                        if (existingTagList.size() == 0)
                        {
                            uniqueTagList.clear();
                            uniqueTagList.addAll(tags);
                        }
                        else if (tags != null && tags.size() != 0)
                        {
                            Iterator iterator = tags.iterator();
                            while (iterator.hasNext())
                            {
                                TagItem2 iCounter = (TagItem2) iterator.next();
                                // The id stays boxed, so a tag with a null id matches no
                                // existing entry.
                                Integer id = iCounter.getId();
                                int counter = 0;
                                Iterator iterator1 = existingTagList.iterator();
                                while (iterator1.hasNext())
                                {
                                    TagItem2 value = (TagItem2) iterator1.next();
                                    if (value == null) continue;
                                    if (value.getId() == null) continue;
                                    if (value.getId().equals(id))
                                    {
                                        ++counter;
                                    }
                                }
                                if (counter == 0)
                                {
                                    uniqueTagList.add(iCounter);
                                }
                            }
                        }
                        ArrayList uniqueTags = new ArrayList(uniqueTagList);
                        // On page 1 with no new tags, finishTagsLoad is called instead of a
                        // notify; later pages always add and notify, even with a count of 0.
                        if (this.pageNumber == 1)
                        {
                            if (uniqueTags.size() > 0)
                            {
                                uniqueTags.size();
                                existingTagList.addAll(uniqueTags);
                                // The start index is the adapter's item count minus the number of
                                // new tags; for example, 12 items and 4 new tags give a start of
                                // 8.
                                owner.tagAdapter.notifyItemRangeInserted(owner.tagAdapter.items.size() - uniqueTags.size(), uniqueTags.size());
                            }
                            else
                            {
                                StickerSearchFragment2.finishTagsLoad(owner, this.pageNumber, apiResponse.getData().getIsNextPage());
                            }
                        }
                        else
                        {
                            existingTagList.addAll(uniqueTags);
                            owner.tagAdapter.notifyItemRangeInserted(owner.tagAdapter.items.size() - uniqueTags.size(), uniqueTags.size());
                        }
                    }
                    else
                    {
                        owner.showTagError();
                    }
                    if (owner.tagAdapter != null)
                    {
                        // Unboxing cannot fail here, because getIsNextPage was checked for null
                        // above.
                        boolean hasMore = apiResponse.getData().getIsNextPage();
                        owner.tagAdapter.items.size();
                        owner.popularTags.size();
                        if (hasMore)
                        {
                            // page becomes pageNumber + 1, so page 3 leads to 4.
                            owner.tagAdapter.page = ViewMathUtils.addToInteger(1, this.pageNumber);
                            owner.tagAdapter.getClass();
                        }
                        else
                        {
                            owner.tagAdapter.getClass();
                        }
                    }
                }
            }
        }

        return;
    }
}
