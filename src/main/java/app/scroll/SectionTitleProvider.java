package app.scroll;

/**
 * Supplies a section title for an item position.
 */
public interface SectionTitleProvider
{
	/**
	 * Returns the title for the given item.
	 * @param itemPosition position of the item whose title needs to be returned.
	 * @return title of the item
	 */
	String getSectionTitle(int itemPosition);
}
