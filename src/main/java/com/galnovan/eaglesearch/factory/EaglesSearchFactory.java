package com.galnovan.eaglesearch.factory;

import com.galnovan.eaglesearch.impl.EaglesSearchKnowledgeMeagementImpl;

/**
 * Hands out the shared search indexes by name. Only "KMINDEX" is known.
 * The KM index lives in the folder given by the system property km.index.dir
 * (default data/km-index, relative to the working directory) and is kept across restarts.
 */
public class EaglesSearchFactory {
	public static final String KM_INDEX_DIR_PROPERTY = "km.index.dir";
	public static final String KM_INDEX_DIR_DEFAULT = "data/km-index";

	private static EaglesSearchKnowledgeMeagementImpl kmIndex;

	/**
	 * @param name index name, e.g. "KMINDEX"
	 * @return the shared index for the name, or null for an unknown name
	 */
	public static Object getEaglesSearcherImpl(String name) {
		if ("KMINDEX".equals(name)) {
			return getKMIndex();
		}
		return null;
	}

	private static synchronized EaglesSearchKnowledgeMeagementImpl getKMIndex() {
		// Created on first use, so a test can set the system property before the first call.
		if (kmIndex == null) {
			String dir = System.getProperty(KM_INDEX_DIR_PROPERTY);
			if (dir == null || dir.trim().length() == 0) {
				dir = KM_INDEX_DIR_DEFAULT;
			}
			kmIndex = new EaglesSearchKnowledgeMeagementImpl(dir);
		}
		return kmIndex;
	}
}
