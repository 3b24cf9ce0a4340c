/*
 * Keeps one process-wide map from classes to lists of IndexField entries, each pairing an int
 * index with a FieldType, reached through getInstance. Lookups walk the entries in insertion order
 * and return the list of the first registered class that pType is assignable to, so a supertype
 * registered first shadows any later subtype entry.
 */
package com.galreren.libs.database.parser.cache;

import com.galreren.libs.database.parser.FieldType;

import java.util.ArrayList;
import java.util.List;

public class IndexFieldCache {
	private static final String LOG_TAG = IndexFieldCache.class.getSimpleName();

	public static IndexFieldCache getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * The holder class is loaded on the first getInstance call, so the JVM's class initialization
	 * creates the instance lazily and only once.
	 */
	private static class SingletonHolder {
		private static final IndexFieldCache INSTANCE = new IndexFieldCache();
	}

	private List<ClassType> mClassTypes = new ArrayList<IndexFieldCache.ClassType>();

	private IndexFieldCache() {

	}

	public List<IndexField> getIndexFields(Class<? extends Object> pType) {
		for (ClassType classType : mClassTypes) {
			if (classType.type.isAssignableFrom(pType)) {
				return classType.indexFields;
			}
		}
		// A null result, not an empty list, means no registered class matches.
		return null;
	}

	public void addIndexFields(Class<? extends Object> pType,
			List<IndexField> pIndexFields) {
		ClassType classType = new ClassType(pType);
		classType.indexFields = pIndexFields;
		// Entries are appended without checking for an existing entry for the same class, so the
		// earlier entry keeps winning in getIndexFields.
		mClassTypes.add(classType);
	}

	public void clear() {
		mClassTypes.clear();
	}

	private static class ClassType {
		public Class<? extends Object> type;
		public List<IndexField> indexFields;

		public ClassType(Class<? extends Object> type) {
			this.type = type;
			this.indexFields = new ArrayList<IndexField>();
		}
	}

	public static class IndexField {
		public int index;
		public FieldType type;

		public IndexField(int index, FieldType type) {
			this.index = index;
			this.type = type;
		}
	}
}
