package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

/**
 * Stand-in for brandongogetap stickyheaders 0.6 (exposed.StickyHeaderHandler): gives the layout
 * manager the adapter's items.
 */
public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
