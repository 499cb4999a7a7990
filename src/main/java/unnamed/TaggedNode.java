/*
 * Builds a tree of tagged nodes from a PDF tag name and its property dictionary. Children and text
 * or object content are kept in one ordered list. create returns AlignmentMatcher for the
 * alignment tag and a plain node for any other tag. The getters read label, description, text,
 * detail and index from the properties, returning null or -1 when there are no properties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TaggedNode {

	private final String tag;
	private final PdfDictionary properties;
	private final List<Object> contents;
	
	public TaggedNode(final PdfName rawType, final PdfDictionary properties) {
		// A null type gives a null tag rather than failing.
		this.tag = rawType == null ? null : rawType.value;
		this.properties = properties;
		this.contents = new ArrayList<>();
	}
	
	public static TaggedNode create(final PdfName rawType, final PdfDictionary properties) {
		if (PdfName.ALIGNMENT.equals(rawType))
			return new AlignmentMatcher(properties);
		else
			return new TaggedNode(rawType, properties);
	}
	
	public void addChild(final TaggedNode child) {
		// Children and content share one list, so their relative order is the order of the add
		// calls.
		getContents().add(child);
	}
	
	public void addContent(final TextContent text) {
		getContents().add(text);
	}
	
	public void addContent(final ObjectContent text) {
		getContents().add(text);
	}
	
	public String getLabel() {
		return getProperties() == null ? null : getProperties().getString(PdfName.LABEL);
	}
	
	public String getDescription() {
		return getProperties() == null ? null : getProperties().getString(PdfName.DESCRIPTION);
	}
	
	public List<Object> getContents() {
		return contents;
	}
	
	public String getText() {
		return getProperties() == null ? null : getProperties().getString(PdfName.TEXT);
	}
	
	public String getDetail() {
		return getProperties() == null ? null : getProperties().getDirectString(PdfName.DETAIL);
	}
	
	public int getIndex() {
		// Returns -1 when there are no properties, and the same -1 is passed as the lookup
		// default.
		return getProperties() == null ? -1 : getProperties().getInt(PdfName.INDEX, null, -1);
	}
	
	public PdfDictionary getProperties() {
		return properties;
	}
	
	public String getTag() {
		return tag;
	}
	
	@Override
	public String toString() {
		return "tag=" + tag +
				", properties=" + properties +
				", contents=" + contents;
	}
}
