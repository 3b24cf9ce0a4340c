/*
 * Maps rows between SQLite and annotated model objects by reflection. read walks a cursor and
 * matches each column to a field tagged with ModelElement, by its name attribute or by the field
 * name when that attribute is empty. It picks the cursor getter from the table column's declared
 * type. generateContentValues goes the other way, building insert and update values from a model's
 * fields in table column order. The column-to-field index list for a model class is stored in
 * IndexFieldCache on first use and reused afterwards.
 */
package com.galreren.libs.database.parser;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.galreren.libs.database.annotation.ModelElement;
import com.galreren.libs.database.parser.cache.IndexFieldCache;
import com.galreren.libs.database.parser.cache.IndexFieldCache.IndexField;
import com.galreren.libs.database.table.Table;
import com.galreren.libs.database.table.column.Column;
import com.galreren.libs.database.table.column.ColumnType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for parsing SQL query to Class Model 
 * 
 *
 */
public class SqlParserUtil implements ColumnType{

	private static final String LOG_TAG = SqlParserUtil.class.getSimpleName();
	
	/**
	 * Read result of SQL query to Class Model  
	 */
	public static <T> List<T> read(Cursor pCursor, Table pTable, Class<T> pClassType) {
		List<T> list = new ArrayList<T>();
		
		// If newInstance or a field setter fails, the exception is printed and the rows parsed so
		// far are returned.
		try {
			// Types and fields are resolved once per cursor column before the row loop, so each
			// row only indexes these arrays by column position. For example, columns declared
			// INTEGER and TEXT give [INT, STRING], and each row then calls setInt and then set.
			FieldType[] fieldTypes = getFieldTypesFromCusor(pCursor, pTable);
			Field[] fieldModels = getCorrespondingFieldModel(pCursor, pClassType); 
			
			// On an empty cursor isAfterLast is already true here, so an empty list is returned.
			pCursor.moveToFirst();
			while(!pCursor.isAfterLast()) {
				// This needs a no-argument constructor that is accessible here; otherwise the
				// exception handlers end the parse.
				T model = pClassType.newInstance();
				
				
				for(int idx = 0 ; idx < pCursor.getColumnCount() ; idx++) {
					String columnName = pCursor.getColumnName(idx);
					Field field = fieldModels[idx];
					
					// A column whose declared type decodes to null matches no branch and leaves
					// the field at its default value.
					if(fieldTypes[idx] == FieldType.INT) {
						int columnValue = pCursor.getInt(pCursor.getColumnIndex(columnName));
						field.setInt(model, columnValue);
					} else if(fieldTypes[idx] == FieldType.STRING) {
						String columnValue = pCursor.getString(pCursor.getColumnIndex(columnName));
						field.set(model, columnValue);
					} else if(fieldTypes[idx] == FieldType.LONG) {
						long columnValue = pCursor.getLong(pCursor.getColumnIndex(columnName));
						field.setLong(model,columnValue);
					} else if(fieldTypes[idx] == FieldType.DOUBLE) {
						double columnValue = pCursor.getDouble(pCursor.getColumnIndex(columnName));
						field.setDouble(model,columnValue);
					}
				}
				
				list.add(model);
				pCursor.moveToNext();
			}			
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		
		return list;
	}
	
	
	/**
	 * Generate Content values for sql insert & update query. 
	 * Auto-increment primary key columns are skipped.
	 */
	public static ContentValues generateContentValues(Table pTable, Object pModel) {
		ContentValues contentValues = new ContentValues();
		
		// These are the same declared fields, in the same order, that getIndexFields indexed into.
		Field[] fields = pModel.getClass().getDeclaredFields();
		List<IndexField> indexFields = getIndexFields(pTable, pModel);
		
		
		// indexFields is in table column order, so idx also selects the matching Column through
		// getColumn(idx).
		for(int idx = 0 ; idx < indexFields.size() ; idx++) {
			IndexField indexField = indexFields.get(idx);
			Column column = pTable.getColumn(idx);
			String columnName = column.getName();
			
			// The skip compares the column type's create string, whereas field types are decoded
			// from its data type.
			if(!column.getType().getCreateString().equals(INTEGER_PRIMARY_KEY_AUTO_INCREMENT)) {
				Field field = fields[indexField.index];
				// This lets private model fields be read.
				field.setAccessible(true);
				
				try {
					if(indexField.type == FieldType.INT) {
						int value = field.getInt(pModel);
						contentValues.put(columnName, value);
					} else if(indexField.type == FieldType.STRING) {
						String value = (String) field.get(pModel);
						contentValues.put(columnName, value);
					} else if(indexField.type == FieldType.LONG) {
						long value = field.getLong(pModel);
						contentValues.put(columnName, value);
					} else if(indexField.type == FieldType.DOUBLE) {
						double value = field.getDouble(pModel);
						contentValues.put(columnName, value);
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		
		return contentValues;
	}

	
	/**
	 * Types come from the table's declared column definitions, not from the cursor's runtime
	 * values, so each cursor column is looked up by name in pTable.
	 */
	private static FieldType[] getFieldTypesFromCusor(Cursor pCursor, Table pTable) {
		FieldType[] fieldTypes = new FieldType[pCursor.getColumnCount()];
				
		for(int idx = 0 ; idx < fieldTypes.length ; idx ++) {
			String columnName = pCursor.getColumnName(idx);
			String columnType = pTable.getColumnByName(columnName).getType().getDataType();
			fieldTypes[idx] = decodeFieldType(columnType);
		}
		
		return fieldTypes;
	}
	
	/**
	 * The result stays aligned with the cursor columns; a slot stays null when no annotated field
	 * matches that column name.
	 */
	private static Field[] getCorrespondingFieldModel(Cursor pCursor, Class<?> pClassModel) {
		Field[] fieldSources = pClassModel.getDeclaredFields();
		Field[] fieldResults = new Field[pCursor.getColumnCount()];
		
		for(int idx = 0 ; idx < fieldResults.length ; idx++) {
			String columnName = pCursor.getColumnName(idx);
			Field field = findFieldModelByName(fieldSources, columnName);
			if(field != null) {
				field.setAccessible(true);
				fieldResults[idx] = field;
			}
		}
		
		return fieldResults;
	}
	
	/**
	 * A field without ModelElement never matches, and the first matching field in declaration
	 * order wins.
	 */
	private static Field findFieldModelByName(Field[] fields, String columnName) {
		Field result = null;
		
		for(int idx = 0; idx < fields.length ; idx++) {
			ModelElement modelElement = fields[idx].getAnnotation(ModelElement.class);
			if(modelElement == null) {
				continue;
			}
			
			// && binds before ||, so the field-name fallback applies only when the annotation's
			// name is empty.
			if(modelElement.name().equals(columnName) ||
					modelElement.name().equals("") && fields[idx].getName().equals(columnName)) {
				result = fields[idx];
				break;
			}
		}	
		return result;
	}
	
	
	private static List<IndexField> getIndexFields(Table pTable, Object pModel) {
		// The lookup uses the model class alone, and pTable plays no part in it, so a cached list
		// is reused whatever table is passed later.
		List<IndexField> indexFields = IndexFieldCache.getInstance().getIndexFields(pModel.getClass());  
		
		if(indexFields == null) {
			List<Integer> indexs = new ArrayList<Integer>();
			List<FieldType> fieldTypes = new ArrayList<FieldType>();
			
			Field[] fields = pModel.getClass().getDeclaredFields();
			Column[] columns = pTable.getColums();
			
			for(int idx = 0 ; idx < columns.length ; idx ++) {
				Column column = columns[idx];
				
				String columnName = column.getName();
				String columnType = column.getType().getDataType();
				int index = findIndexByName(fields, columnName);
				
				// One table column with no matching field aborts the whole build and returns null
				// without caching anything, so the search runs again on the next call.
				if(index == -1) {
					Log.e(LOG_TAG, "Can't find field: " + columnName + " in " + pModel.getClass().getSimpleName() + " Model object");
					return null;
				}
				FieldType fieldType = decodeFieldType(columnType);
				
				// The two parallel lists grow in table column order and are paired into IndexField
				// entries below.
				indexs.add(index); 
				fieldTypes.add(fieldType);
			}
			
			indexFields = new ArrayList<IndexField>();
			for(int idx = 0 ; idx < indexs.size() ; idx++) {
				IndexField indexField = new IndexField(indexs.get(idx), fieldTypes.get(idx)); 
				indexFields.add(indexField);
			}
			
			IndexFieldCache.getInstance().addIndexFields(pModel.getClass(), indexFields);
		}
		
		return indexFields;
	}
	
	/**
	 * This uses the same matching rule as findFieldModelByName but returns the position in the
	 * declared-field array, or -1.
	 */
	private static int findIndexByName(Field[] fields, String columnName) {
		
		int result = -1;
		
		for(int idx = 0; idx < fields.length ; idx++) {
			ModelElement modelElement = fields[idx].getAnnotation(ModelElement.class);
			if(modelElement == null) {
				continue;
			}
			
			if(modelElement.name().equals(columnName) ||
					modelElement.name().equals("") && fields[idx].getName().equals(columnName)) {
				result = idx;  
				break;
			}
		}	
		return result;
	}
	
	/**
	 * Matches the column type by exact string comparison against the ColumnType constants, and
	 * also accepts "REAL" as DOUBLE. Any other string returns null.
	 */
	private static FieldType decodeFieldType(String pColumType)  {
		FieldType result = null;
		if(pColumType.equals(INTEGER) || 
				pColumType.equals(INTEGER_NOT_NULL) ||
				pColumType.equals(INTEGER_PRIMARY_KEY) || 
				pColumType.equals(INTEGER_PRIMARY_KEY_AUTO_INCREMENT) ||
				pColumType.equals(INTEGER_PRIMARY_KEY_NOT_NULL)) {
			
			result = FieldType.INT;
		} else if(pColumType.equals(TEXT) ||
				pColumType.equals(TEXT_PRIMARY_KEY) ||
				pColumType.equals(TEXT_NOT_NULL) ||
				pColumType.equals(TEXT_PRIMARY_KEY_NOT_NULL)) {
			
			result = FieldType.STRING;
		} else if(pColumType.equals(LONG)) {
			result = FieldType.LONG;
		} else if(pColumType.equals(DOUBLE) || pColumType.equals("REAL")) {
			result = FieldType.DOUBLE;
		}
		return result;
	}
	
	
}
