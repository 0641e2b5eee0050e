// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * The meta of a written book and of a book and quill.
 */
public interface BookMeta extends ItemMeta {
	String getTitle();

	boolean setTitle(String title);

	/**
	 * Pages are numbered from 1.
	 */
	String getPage(int page);

	int getPageCount();

	List<String> getPages();

	void setPages(String... pages);
}
