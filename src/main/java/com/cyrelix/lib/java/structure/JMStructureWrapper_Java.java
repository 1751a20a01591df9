/*
 * Serialises objects that implement IJMStreamReadWrite, using reflection, to and from a binary
 * stream, a debug string and JSON. JMDate, JMVector and JMTable have fixed encodings. Any other
 * object is handled through its public, non-final, non-static, non-transient fields that are not
 * null. In binary form each field is its name followed by a length-prefixed payload, so a reader
 * can skip names it does not know. onConstruct stores one default instance per class in static
 * maps shared by every wrapper, and write() depends on that entry to leave out fields that still
 * hold their default value.
 */
package com.cyrelix.lib.java.structure;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWrapper;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMTable;
import com.cyrelix.lib.core.structure.util.JMUUID;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMStreamReader;
import com.cyrelix.lib.java.io.JMStreamWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JMStructureWrapper_Java implements IJMStreamWrapper
{	
	/**
	 * Discards its argument, so every log(...) call in this class has no effect beyond building
	 * its message string.
	 */
	static void log(String pLog)
	{
	}

	/**
	 * Wire category of a field's declared type. Unknown covers every type not mapped in
	 * getClassType, for example float, char, boxed Integer or String[], and each serialiser
	 * rejects such a field with an IOException.
	 */
	private enum FieldType
	{
		Unknown,
		ebool,
		ebyte,
		ei16,
		ei32,
		ei64,
		edouble,
		eString,
		eIJMStreamReadWrite,
		eenum,
		ebytearray,
		eintarray,
		elongarray
	};
	
	/**
	 * Argument order is the reverse of Class.isAssignableFrom: true when a pOrg value can be
	 * assigned to pTarget. For example (Integer.class, Number.class) gives true. A null on either
	 * side gives false.
	 */
	public boolean isAssignableFrom(Class<?> pOrg, Class<?> pTarget)
	{
		if (pOrg == null || pTarget == null)
			return false;

		return pTarget.isAssignableFrom(pOrg);
	}

	/**
	 * Classes whose default instance has already been attempted. A class is added even when
	 * creating its instance fails, so the attempt is not repeated.
	 */
	private static HashSet<Class<? extends IJMStreamReadWrite>> sInitiated = new HashSet<Class<? extends IJMStreamReadWrite>>();
	/**
	 * One instance per class built by its no-arg constructor, which write() compares fields
	 * against. It is static, so every wrapper and every thread shares it.
	 */
	private static HashMap<Class<? extends IJMStreamReadWrite>, IJMStreamReadWrite> sDefaultValue = new HashMap<Class<? extends IJMStreamReadWrite>, IJMStreamReadWrite>();

	/**
	 * Excludes the synthetic outer-instance reference of inner classes (names starting "this$"),
	 * and any field that is final, static, transient or not public.
	 */
	public static boolean isValueField(Field fd)
	{
		return !fd.getName().startsWith("this$") &&
			   !Modifier.isFinal(fd.getModifiers()) &&
			   !Modifier.isStatic(fd.getModifiers()) &&
			   !Modifier.isTransient(fd.getModifiers()) &&
			   Modifier.isPublic(fd.getModifiers());
	}

	public static JMVector<Field> getValueFields(IJMStreamReadWrite obj)
	{
		return getValueFields(obj, null);
	}
	
	public static JMVector<Field> getValueFields(IJMStreamReadWrite obj, String[] pPrefixs)
	{
		return getValueFields(obj, pPrefixs, false);
	}

	/**
	 * Collects the serialisable fields of obj. When pPrefixs is non-empty, a field's name must
	 * start with at least one of the prefixes; when it is null or empty, every field passes the
	 * name test. Fields whose current value is null are dropped, so primitives always pass this
	 * test but an unset String or nested object is left out. pDeclared switches to
	 * getDeclaredFields, which lists only this class's own fields (private ones then fail
	 * isValueField), while getFields also lists inherited public fields.
	 */
	public static JMVector<Field> getValueFields(IJMStreamReadWrite obj, String[] pPrefixs, boolean pDeclared)
	{
		JMVector<Field> ret = new JMVector<Field>();
		Field[] fds;

		if (pDeclared)
			fds = obj.getClass().getDeclaredFields();
		else
			fds = obj.getClass().getFields();
		{
			int length = fds.length;
			for (int i = 0; i < length; i++)
			{
				Field fd = fds[i];
				log("JMStructure getValueFields "+fd.getName()+" prefix:"+pPrefixs);
				boolean go = false;
				
				if (pPrefixs != null && pPrefixs.length > 0)
				{
					for (String prefix : pPrefixs)
					{
						if (fd.getName().startsWith(prefix))
							go = true;
					}
				}
				else
					go = true;
				
				try
				{
					if (go && fd.get(obj) != null && isValueField(fd))
					{
						log("JMStructure add to getValueFields "+fd.getName()+" prefix:"+pPrefixs);
						ret.add(fd);
					}
				}
				catch (Throwable e)
				{
					// A reflective read failure, such as an inaccessible field, is rethrown
					// unchecked with the field name and the object.
					throw new IllegalStateException("invalid field: " + fd.getName() + " object: " + obj, e);
				}
			}
		}
		return ret;
	}

	private static Class<?> getClassFromField(Field field)
	{
		return field.getType();
	}

	@SuppressWarnings("unchecked")
	private static FieldType getFieldType(Field field)
	{
		return getClassType(getClassFromField(field));
	}
	
	@SuppressWarnings("unchecked")
	private static FieldType getClassType(Class<?> pClass)
	{
		FieldType ret = FieldType.Unknown;

		// The interface check comes first, so a type that implements IJMStreamReadWrite is always
		// treated as nested, whatever else it is.
		if (IJMStreamReadWrite.class.isAssignableFrom(pClass))
			ret = FieldType.eIJMStreamReadWrite;
		else if (String.class.isAssignableFrom(pClass))
			ret = FieldType.eString;
		else if (pClass.isEnum() || Enum.class.isAssignableFrom(pClass))
			ret = FieldType.eenum;
		else if (pClass.isPrimitive())
		{
			if (pClass.equals(boolean.class))
				ret = FieldType.ebool;
			else if (pClass.equals(byte.class))
				ret = FieldType.ebyte;
			else if (pClass.equals(short.class))
				ret = FieldType.ei16;
			else if (pClass.equals(int.class))
				ret = FieldType.ei32;
			else if (pClass.equals(long.class))
				ret = FieldType.ei64;
			else if (pClass.equals(double.class))
				ret = FieldType.edouble;
		}
		else if (pClass.isArray())
		{
			// Only byte[], int[] and long[] are mapped; any other array stays Unknown.
			Class<?> comptype = pClass.getComponentType();
		
			if (comptype.isPrimitive())
			{
				if (comptype.equals(byte.class))
					ret = FieldType.ebytearray;
				else if (comptype.equals(int.class))
					ret = FieldType.eintarray;
				else if (comptype.equals(long.class))
					ret = FieldType.elongarray;
			}
		}
		
		return ret;
	}
	
	@SuppressWarnings("unchecked")
	public void write(IJMStreamReadWrite obj, IJMStreamWriter sw) throws IOException
	{
		// JMDate is written as its time as a single long.
		if (obj instanceof JMDate)
		{
			JMDate v = (JMDate)obj;
			sw.writeLong(v.getTime());
		}
		else if (obj instanceof JMVector)
		{
			JMVector<?> v = (JMVector<?>) obj;
			sw.writeInt(v.size());
			for (int i = 0; i < v.size(); i++)
			{
				if (JMStructure.isAssignableFrom(v.getInnerType(), String.class))
					sw.writeUTF((String) v.get(i));
				else if (JMStructure.isAssignableFrom(v.getInnerType(), Enum.class))
					sw.writeUTF(((Enum<?>) v.get(i)).name());
				else if (JMStructure.isAssignableFrom(v.getInnerType(), IJMStreamReadWrite.class))
					sw.writeObject((IJMStreamReadWrite) v.get(i));
				else
					throw new IllegalArgumentException("Unsupported Type");
			}
		}
		else if (obj instanceof JMTable)
		{
			JMTable<?, ?> v = (JMTable<?, ?>) obj;
			// The key vector comes before the value vector, and read() reads them back in that
			// order.
			v.getKeyVector().write(sw);
			v.getValueVector().write(sw);
		}
		else
		{
			// Only fields whose names start with "m" are written in binary form; fields with any
			// other name are neither written nor expected by read().
			JMVector<Field> vfs = getValueFields(obj, new String[]{ "m" } );
			
			// Skip fields that still hold the class's default value
			{
				// If onConstruct has not run for this class, def is null and reading an instance
				// field from it fails, which surfaces as IllegalArgumentException.
				IJMStreamReadWrite def = sDefaultValue.get(obj.getClass());
				
				for (int i = 0; i < vfs.size(); i++)
				{
					try
					{
						Object def_v = vfs.get(i).get(def);
						Object obj_v = vfs.get(i).get(obj);
						
						// Equality uses equals(), so boxed primitives and Strings compare by
						// value, arrays only by identity, and nested objects by their own equals.
						// A field that matches its default is never written, and on read it keeps
						// whatever value the target instance already holds.
						if (def_v != null && obj_v != null && def_v.equals(obj_v))
						{
							vfs.remove(i);
							// Removing shifts later fields down one slot, so the index steps back
							// to check the field that now sits at i. Example: [a,b,c] with a
							// removed at i=0 gives [b,c], and i returns to 0 to check b.
							i--;
						}
					}
					catch (Exception e)
					{
						throw new IllegalArgumentException(e);
					}
				}
			}

			// The count is taken after defaults are removed, and it must match the number of
			// name/payload pairs that follow, because read() loops exactly this many times.
			sw.writeInt(vfs.size());
			Iterator<Field> iter = vfs.iterator();
			while (iter.hasNext())
			{
				Field field = iter.next();
				log("write "+field.getName());
				try
				{
					if (field.get(obj) != null)
					{
						sw.writeUTF(field.getName());
						writeField(obj, field, sw);
					}
				}
				catch (Throwable e)
				{
					throw new IllegalStateException("invalid field : " + field.getName(), e);
				}
			}
		}
	}

	/**
	 * Encodes one field into a private buffer and then writes that buffer to sw with a length
	 * prefix. This lets read() skip a field by length when it cannot decode it. The checks below
	 * reject null arguments before any bytes are written.
	 */
	public static void writeField(IJMStreamReadWrite obj, Field field, IJMStreamWriter sw) throws IllegalStateException, IOException
	{
		if (obj == null)
			throw new IllegalArgumentException("Object is null");
		if (field == null)
			throw new IllegalArgumentException("Field is null");
		if (sw == null)
			throw new IllegalArgumentException("Stream is null");
		
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			JMStreamWriter msw = new JMStreamWriter(baos);
			switch (getFieldType(field))
			{
				case ebool:
					msw.writeBoolean(field.getBoolean(obj));
					break;
				
				case ebyte:
					msw.writeByte(field.getByte(obj));
					break;
				
				case ei16:
					msw.writeShort(field.getShort(obj));
					break;

				case ei32:
					msw.writeInt(field.getInt(obj));
					break;
				
				case ei64:
					msw.writeLong(field.getLong(obj));
					break;

				case edouble:
					msw.writeDouble(field.getDouble(obj));
					break;

				case eString:
					msw.writeUTF((String) field.get(obj));
					break;

				case eIJMStreamReadWrite:
					((IJMStreamReadWrite) field.get(obj)).write(msw);
					break;

				case eenum:
					msw.writeUTF(((Enum<?>) field.get(obj)).name());
					break;

				case ebytearray:
					msw.writeBytesWithLen((byte[]) (field.get(obj)));
					break;
					
				case eintarray:
				{
					int[] val = (int[]) (field.get(obj));
					// Primitive arrays are written as an int length followed by each element. An
					// empty array is just the length 0.
					msw.writeInt(val.length);
					for (int i = 0; i < val.length; i++)
						msw.writeInt(val[i]);
					break;
				}
					
				case elongarray:
				{
					long[] val = (long[]) (field.get(obj));
					msw.writeInt(val.length);
					for (int i = 0; i < val.length; i++)
						msw.writeLong(val[i]);
					break;						
				}
	
				default :
					throw new IOException("Unsupported type!! " + getClassFromField(field) + ", " + field.getName());					
			}
			msw.flush();
			// The whole payload goes out as one length-prefixed block after the inner writer has
			// been flushed.
			sw.writeBytesWithLen(baos.toByteArray());
			msw.close();
			baos.close();
		}
		catch (IOException e)
		{
			throw e;
		}	
		catch (Throwable e)
		{
			throw new IllegalStateException("Field " + field, e);
		}
	}
	
	@SuppressWarnings("unchecked")
	public void read(IJMStreamReadWrite obj, IJMStreamReader sr) throws IOException
	{
		// Each branch must mirror the matching branch of write(), in the same order and with the
		// same element encoding.
		if (obj instanceof JMDate)
		{
			JMDate v = (JMDate) obj;
			v.setTime(sr.readLong());
		}
		else if (obj instanceof JMVector)
		{
			JMVector v = (JMVector) obj;
			
			// The element type is needed to choose a decoder, so a vector with no inner type
			// cannot be read.
			if (v.getInnerType() == null)
				throw new IllegalArgumentException("Type cannot be null");

			int lSize = sr.readInt();
			// The vector is cleared first, so its previous contents are replaced rather than
			// appended to.
			v.clear();
			for (int i = 0; i < lSize; i++)
			{	
				if (JMStructure.isAssignableFrom(v.getInnerType(), String.class))
					v.add(sr.readUTF());
				else if (JMStructure.isAssignableFrom(v.getInnerType(), Enum.class))
					v.add(Enum.valueOf(v.getInnerType(), sr.readUTF()));
				else if (JMStructure.isAssignableFrom(v.getInnerType(), IJMStreamReadWrite.class))
					v.add(sr.readObject(v.getInnerType()));
				else
					throw new IllegalArgumentException("Unsupported Type");
			}
		}
		else if (obj instanceof JMTable)
		{
			JMTable v = (JMTable)obj;
			v.getKeyVector().clear();
			v.getValueVector().clear();
			v.getKeyVector().read(sr);
			v.getValueVector().read(sr);
		}
		else
		{
			// For each of the count written by write(), reads a field name and then either decodes
			// the payload into the matching public field or skips it by its length prefix. Fields
			// that are absent from the stream keep their current values.
			int vfssize = sr.readInt();

			for (int vfi = 0; vfi < vfssize; vfi++)
			{
				String fieldname = sr.readUTF();
				log("read fieldname:"+fieldname+", "+obj.getClass().getSimpleName());
				
				try
				{
					// getField throws instead of returning null, so a missing name is handled by
					// the NoSuchFieldException catch below.
					Field field = obj.getClass().getField(fieldname);

					if (field != null && isValueField(field))
					{
						log("JMStructure read field "+field.getName());
						readField(obj, field, sr);
					}
					else
					{
						log("JMStructure skip field "+field.getName());
						// A public field that fails isValueField, for example a final one, is
						// skipped by reading its length and jumping over that many bytes, which
						// keeps the stream aligned for the next name.
						sr.skipBytes(sr.readInt());
					}
				}
				catch (NoSuchFieldException e)
				{
					e.printStackTrace();
					// A name that is no longer in the class is skipped the same way, after its
					// stack trace is printed.
					sr.skipBytes(sr.readInt());
				}
				catch (Throwable e)
				{
					throw new IllegalStateException("invalid field : " + fieldname, e);
				}
			}
		}
	}

	/**
	 * Reads the field's whole length-prefixed block first and then decodes only from that block.
	 * The outer stream is therefore already past this field, however much of the block the decoder
	 * uses.
	 */
	public static void readField(IJMStreamReadWrite obj, Field field, IJMStreamReader sr) throws IllegalStateException, IOException
	{
		if (obj == null)
			throw new IllegalArgumentException("Object is null");
		if (field == null)
			throw new IllegalArgumentException("Field is null");
		if (sr == null)
			throw new IllegalArgumentException("Stream is null");
		
		try
		{
			ByteArrayInputStream bais = new ByteArrayInputStream(sr.readBytesWithLen());
			JMStreamReader msr = new JMStreamReader(bais);
			
			
			log("readField "+obj.getClass().getSimpleName()+": "+getFieldType(field)+" "+field.getName());		

			switch (getFieldType(field))
			{
				case ebool:
					field.setBoolean(obj,  msr.readBoolean());		
					log("readField boolean "+obj.getClass().getSimpleName()+": "+getFieldType(field)+" "+field.getName()+" "+field.getBoolean(obj));		
					break;
				
				case ebyte:
					field.setByte(obj,  msr.readByte());		
					break;
				
				case ei16:
					field.setShort(obj, msr.readShort());		
					break;

				case ei32:
					field.setInt(obj, msr.readInt());
					break;
				
				case ei64:
					field.setLong(obj, msr.readLong());
					break;

				case edouble:
					field.setDouble(obj, msr.readDouble());
					break;

				case eString:
					String s = msr.readUTF();
					field.set(obj, s);
					break;	
					
				case eIJMStreamReadWrite:
					((IJMStreamReadWrite) field.get(obj)).read(msr);
					break;
	
				case eenum:
				{
					try
					{
						// An enum name that is not a constant leaves the field unchanged, and
						// other failures are only logged, so the rest of the object still reads.
						field.set(obj, Enum.valueOf((Class<Enum>)(field.getType()), msr.readUTF()));
					}
					catch (IllegalArgumentException e)
					{							
						// Will happen if the enum no longer exists
					}
					catch (Throwable e)
					{
						JMLog.ex(e);
					}
					break;
				}
	
				case ebytearray:
					field.set(obj, msr.readBytesWithLen());		
					break;	
					
				case eintarray:					
				{		
					// The length comes first and sizes the array; each element is then read in
					// order, mirroring writeField.
					int[] intarray = new int[msr.readInt()];
					for (int i = 0; i < intarray.length; i++)
						intarray[i] = msr.readInt();
					
					field.set(obj, intarray);
					break;		
				}	
					
				case elongarray:					
				{		
					long[] longarray = new long[msr.readInt()];
					for (int i = 0; i < longarray.length; i++)
						longarray[i] = msr.readLong();
					
					field.set(obj, longarray);
					break;		
				}					
				
				default :
					throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());
			}

			msr.close();
			bais.close();		
		}
		catch (IOException e)
		{
			throw e;
		}	
			
		catch (Throwable e)
		{
			throw new IllegalStateException("Field " + field, e);
		}					
	}
	
	/**
	 * Wrapper keys for the fixed JSON forms, for example a JMDate becomes {"JMDate": <time>}.
	 */
	private static final transient String JSON_JMDate = "JMDate";
	private static final transient String JSON_JMVector = "JMVector";
	private static final transient String JSON_JMTable = "JMTable";
	
	/**
	 * Builds a readable multi-line dump of every non-null public value field, one "(name: value)"
	 * entry per field, for display rather than parsing.
	 */
	public String getSerializedString(IJMStreamReadWrite obj) throws IllegalStateException, IOException
	{
		StringBuilder sb = new StringBuilder(" JMStructure { \n");
		Iterator<Field> iter = getValueFields(obj).iterator();
		while (iter.hasNext())
		{
			Field fd = iter.next();
			sb.append("("+fd.getName()+": "+getSerializedString(obj, fd)+"), \n");
		}
		sb.append(" }\n");
		return sb.toString();
	}
	
	/**
	 * Renders one field as text. Arrays are shown only by their length, and a null String becomes
	 * "". An Unknown type throws IOException.
	 */
	public static String getSerializedString(IJMStreamReadWrite obj, Field field) throws IOException, IllegalStateException
	{
		if (obj == null)
			throw new IllegalArgumentException("Object is null");
		if (field == null)
			throw new IllegalArgumentException("Field is null");
		
		String ret;
		
		try
		{
			switch (getFieldType(field))
			{
				case ebool:
					ret = Boolean.toString(field.getBoolean(obj));
					break;
				
				case ebyte:
					ret = Byte.toString(field.getByte(obj));
					break;
				
				case ei16:
					ret = Short.toString(field.getShort(obj));
					break;

				case ei32:
					ret = Integer.toString(field.getInt(obj));
					break;
				
				case ei64:
					ret = Long.toString(field.getLong(obj));
					break;

				case edouble:
					ret = Double.toString(field.getDouble(obj));
					break;

				case eString:
					ret = (String) field.get(obj);
					break;

				case eIJMStreamReadWrite:
					ret = ((IJMStreamReadWrite) field.get(obj)).getSerializedString();
					break;

				case eenum:
					ret = ((Enum<?>) field.get(obj)).name();
					break;

				case ebytearray:
					ret = "ByteArray Length:"+((byte[]) (field.get(obj))).length;
					break;
					
				case eintarray:
					ret = "intArray Length:"+((int[]) (field.get(obj))).length;
					break;
					
				case elongarray:
					ret = "LongArray Length:"+((long[]) (field.get(obj))).length;
					break;	
	
				default :
					throw new IOException("Unsupported type!! " + getClassFromField(field) + ", " + field.getName());					
			}
		}
		catch (IOException e)
		{
			throw e;
		}	
		catch (Throwable e)
		{
			throw new IllegalStateException("Field " + field, e);
		}
		
		// Only the eString branch and a nested getSerializedString can produce null here, and it
		// is turned into "" here.
		if (ret == null)
			ret = "";
		
		return ret;	
	}
	
	@Override
	public void onConstruct(IJMStreamReadWrite obj)
	{
		// Only the first construction of a class creates a default instance, which needs a no-arg
		// constructor that newInstance can call. If it fails, the failure is logged and the class
		// is still marked, so write() will then find no default for it.
		if (!sInitiated.contains(obj.getClass()))
		{
			sInitiated.add(obj.getClass());
			
			try
			{
				sDefaultValue.put(obj.getClass(), (IJMStreamReadWrite) obj.getClass().newInstance());
			}
			catch (Exception e)
			{					
				JMLog.ex(e);
			}
		}
	}

	/**
	 * Converts one JMTable key or value to a string. Supported types are String, Long, enum (by
	 * name) and IJMStreamReadWrite (as its JSON text); anything else throws
	 * IllegalArgumentException.
	 */
	private String toJSONString(Object pObj, Class<?> pClass, int pIndentFactor) throws IOException
	{
		String s;
		
		if (JMStructure.isAssignableFrom(pClass, String.class))
			s = (String)pObj;
		else if (JMStructure.isAssignableFrom(pClass, Long.class))
			s = ((Long)pObj).toString();
		else if (JMStructure.isAssignableFrom(pClass, Enum.class))
			s = ((Enum<?>) pObj).name();
		else if (JMStructure.isAssignableFrom(pClass, IJMStreamReadWrite.class))
			s = ((IJMStreamReadWrite) pObj).toJSON(pIndentFactor);
		else
			throw new IllegalArgumentException("Unsupported Type");
		
		return s;
	}
	
	/**
	 * Produces JSON text. Dates, vectors and tables are wrapped under their fixed keys, and other
	 * objects become one JSON member per selected field. A pIndentFactor of 0 or more
	 * pretty-prints with that indent, and a negative value gives compact output. JSON library
	 * errors are rethrown unchecked.
	 */
	public String toJSON(IJMStreamReadWrite pObj, String[] pFieldPrefix, int pIndentFactor) throws IOException
	{
		try
		{
			JSONObject msr = new JSONObject();

			if (pObj instanceof JMDate)
			{
				JMDate v = (JMDate) pObj;
				msr.put(JSON_JMDate, v.getTime());
			}
			else if (pObj instanceof JMVector)
			{
				JMVector<?> v = (JMVector<?>) pObj;

				JSONArray msa = new JSONArray();
				if (JMStructure.isAssignableFrom(v.getInnerType(), String.class))
				{
					for (int i = 0; i < v.size(); i++)
						msa.put((String) v.get(i));
				}
				else if (JMStructure.isAssignableFrom(v.getInnerType(), Long.class))
				{
					for (int i = 0; i < v.size(); i++)
						msa.put(Long.toString((Long) v.get(i)));
				}
				else if (JMStructure.isAssignableFrom(v.getInnerType(), Enum.class))
				{
					for (int i = 0; i < v.size(); i++)
						msa.put(((Enum<?>) v.get(i)).name());
				}
				else if (JMStructure.isAssignableFrom(v.getInnerType(), IJMStreamReadWrite.class))
				{
					for (int i = 0; i < v.size(); i++)
						msa.put(new JSONObject(((IJMStreamReadWrite) v.get(i)).toJSON(pIndentFactor)));
				}
				else
					throw new IllegalArgumentException("Unsupported Type "+v.getInnerType());

				msr.put(JSON_JMVector, msa);
			}
			else if (pObj instanceof JMTable)
			{
				JMTable<?, ?> v = (JMTable<?, ?>) pObj;
				JSONObject msa = new JSONObject();
				// Keys are rendered compactly because they become JSON member names.
				// JSONObject.put replaces an existing member, so two keys with the same text leave
				// only the later entry.
				for (int i = 0; i < v.size(); i++)
					msa.put(toJSONString(v.getKey(i), v.getKeyClass(), -1), toJSONString(v.getValue(i), v.getValueClass(), pIndentFactor));

				msr.put(JSON_JMTable, msa);
			}
			else
			{
				// Unlike write(), every value field is selected here unless pFieldPrefix narrows
				// the set, and fields equal to their defaults are still emitted.
				JMVector<Field> vfs = getValueFields(pObj, pFieldPrefix);
				Iterator<Field> iter = vfs.iterator();
				while (iter.hasNext())
				{
					Field field = iter.next();
					String name = field.getName();
					try
					{
						
						switch (getFieldType(field))
						{
							case ebool:
								msr.put(name, field.getBoolean(pObj));
								break;
							
							case ebyte:
								msr.put(name, field.getByte(pObj));
								break;
							
							case ei16:
								msr.put(name, field.getShort(pObj));
								break;
			
							case ei32:
								msr.put(name, field.getInt(pObj));
								break;
							
							case ei64:
								// Long fields are emitted as strings, and fromJSON reads them back
								// from either form.
								msr.put(name, Long.toString(field.getLong(pObj)));
								break;
			
							case edouble:
								msr.put(name, field.getDouble(pObj));
								break;
			
							case eString:
								msr.put(name, (String) field.get(pObj));
								break;
			
							case eIJMStreamReadWrite:
								msr.put(name, new JSONObject(((IJMStreamReadWrite) field.get(pObj)).toJSON(pIndentFactor)));
								break;
			
							case eenum:
								msr.put(name, ((Enum<?>) field.get(pObj)).name());
								break;
			
							case ebytearray:
								// Byte arrays are stored as Base64 text; int[] and long[] fields
								// have no JSON form and fail below.
								msr.put(name, JMBase64.encode((byte[]) field.get(pObj)));
								break;
								
							case eintarray:
								throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());
								
							case elongarray:
								throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());
								
							default :
								throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());					
						}
					}
					catch (Throwable e)
					{
						throw new IllegalStateException("Field " + field, e);
					}
				}
			}

			return pIndentFactor >= 0 ? msr.toString(pIndentFactor) : msr.toString();
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
	}
	
	@SuppressWarnings("unchecked")
	private Object fromJSONString(String s, Class pClass) throws IOException, InstantiationException, IllegalAccessException
	{
		// JSON member names and the table values read in fromJSON arrive as strings, so String
		// needs no conversion and the other types are parsed from the text.
		Object o = s; 
		
		if (JMStructure.isAssignableFrom(pClass, String.class))
			;
		else if (JMStructure.isAssignableFrom(pClass, Long.class))
			o = Long.parseLong(s);
		else if (JMStructure.isAssignableFrom(pClass, Enum.class))
			o = Enum.valueOf((Class<Enum>)pClass, s);
		else if (JMStructure.isAssignableFrom(pClass, IJMStreamReadWrite.class))
		{
			IJMStreamReadWrite ret = (IJMStreamReadWrite) (pClass.newInstance());
			ret.fromJSON(s);
			o = ret;
		}
		else
			throw new IllegalArgumentException("Unsupported Type");
		return o;
	}

	@SuppressWarnings("unchecked")
	public void fromJSON(IJMStreamReadWrite pObject, String pJSON, String[] pFieldPrefix) throws IOException
	{
		try
		{
			if (pJSON.trim().length() > 0)
			{
				JSONObject msr = new JSONObject(pJSON);
				
				if (pObject instanceof JMDate)
				{
					JMDate v = (JMDate) pObject;
					v.setTime(msr.getLong(JSON_JMDate));
				}
				else if (pObject instanceof JMVector)
				{
					JMVector v = (JMVector) pObject;
					
					if (v.getInnerType() == null)
						throw new IllegalArgumentException("Type cannot be null");

					v.clear();
					JSONArray msa = msr.getJSONArray(JSON_JMVector);
					
					if (JMStructure.isAssignableFrom(v.getInnerType(), String.class))
					{
						for (int i = 0; i < msa.length(); i++)
							v.add(msa.optString(i, ""));
					}
					else if (JMStructure.isAssignableFrom(v.getInnerType(), Long.class))
					{
						for (int i = 0; i < msa.length(); i++)
						{
							boolean success = false;
							if (!success)
							{
								try
								{
									// First tries the string form written by toJSON. If that
									// fails, optLong takes the numeric form, and it adds 0 when
									// neither form can be read.
									v.add(Long.parseLong(msa.getString(i)));
									success = true;
								}
								catch (Throwable e)
								{
									success= false;
								}
							}
							if (!success)
							{
								try
								{
									v.add(msa.optLong(i, 0));
								}
								catch (Throwable e)
								{
								}
							}
						}
					}
					else if (JMStructure.isAssignableFrom(v.getInnerType(), Enum.class))
					{
						for (int i = 0; i < msa.length(); i++)
							v.add(Enum.valueOf(v.getInnerType(), msa.getString(i)));
					}
					else if (JMStructure.isAssignableFrom(v.getInnerType(), IJMStreamReadWrite.class))
					{
						for (int i = 0; i < msa.length(); i++)
						{
							// Each element is built by the inner type's no-arg constructor and
							// filled from its own JSON object.
							IJMStreamReadWrite o = (IJMStreamReadWrite) v.getInnerType().newInstance();
							o.fromJSON(msa.getJSONObject(i).toString());
							v.add(o);
						}
					}
					else
						throw new IllegalArgumentException("Unsupported Type");
				}
				else if (pObject instanceof JMTable)
				{
					JMTable v = (JMTable) pObject;
					// Table values are read with optString and converted by fromJSONString, so
					// nested objects in a table are rebuilt from their JSON text.
					v.clear();
					JSONObject obj = msr.getJSONObject(JSON_JMTable);
					Iterator<String> iter = obj.keys();
					while (iter.hasNext())
					{
						String key = iter.next();
						v.add(fromJSONString(key, v.getKeyClass()), fromJSONString(obj.optString(key, ""), v.getValueClass()));
					}
				}
				else
				{
					JMVector<Field> vfs = getValueFields(pObject, pFieldPrefix);						
					Iterator<Field> iter = vfs.iterator();
					while (iter.hasNext())
					{
						Field field = iter.next();
						String name = field.getName();
						
						// long fields leave this block and are parsed below
						checkField:
						{
							try
							{
								// A member called exactly by the field name wins. Otherwise the
								// leading "m" is dropped, so for field "mCount" the member "Count"
								// is used when "mCount" is absent.
								if (name.startsWith("m") && !msr.has(name))
									name = name.substring(1);
								
								if (msr.has(name))
								{
									switch (getFieldType(field))
									{
										case ebool:
											field.setBoolean(pObject, msr.getBoolean(name));
											continue;
										
										case ebyte:
											// The JSON int is narrowed by a cast, so out-of-range
											// values wrap. For example 300 becomes (byte)44.
											field.setByte(pObject, (byte)msr.getInt(name));
											continue;
										
										case ei16:
											field.setShort(pObject, (short)msr.getInt(name));
											continue;
					
										case ei32:
											field.setInt(pObject, (int)msr.getInt(name));
											continue;
										
										case ei64:								
											break checkField;
					
										case edouble:
											field.setDouble(pObject, msr.getDouble(name));
											continue;
					
										case eString:
											field.set(pObject, msr.getString(name));
											continue;
					
										case eIJMStreamReadWrite:
											// A JMUUID field is tried as a long in string form,
											// then as a plain number, with a new instance in
											// either case. Only if both fail is the JSON object
											// decoded into the instance the field already holds.
											if (JMUUID.class.isAssignableFrom(field.getType()))
											{
												boolean success = false;
												// Double wrapping?
												if (!success)
												{
													try
													{
														JMUUID j = (JMUUID) field.getType().newInstance();
														j.setUUID(Long.parseLong(msr.getString(name)));
														field.set(pObject, j);
														success = true;
													}
													catch (Throwable e)
													{
														success = false;
													}
												}

												// Or just normal way?
												if (!success)
												{
													try
													{
														JMUUID j = (JMUUID) field.getType().newInstance();
														j.setUUID(msr.getLong(name));
														field.set(pObject, j);
														success = true;
													}
													catch (Throwable e)
													{
														success = false;
													}
												}
												
												if (!success)
												{
													((IJMStreamReadWrite) field.get(pObject)).fromJSON(msr.getJSONObject(name).toString());										
												}
											}
											else
												((IJMStreamReadWrite) field.get(pObject)).fromJSON(msr.getJSONObject(name).toString());
											continue;
							
										case eenum:
											field.set(pObject, Enum.valueOf((Class<Enum>)(field.getType()), msr.getString(name)));
											continue;
							
										case ebytearray:
											field.set(pObject, JMBase64.decode(msr.getString(name)));															
											continue;
											
										case eintarray:
										{		
											break;	
										}
										case elongarray:
										{			
											break;	
										}
	
										default:
											 throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());
									}
									throw new IOException("Unsupported type " + getClassFromField(field) + ", " + field.getName());
								}
								// Fields with no matching member are left as they are.
								continue;
							}
							catch (Throwable e)
							{
								throw new IllegalStateException("Field "+field, e);
							}
						}
						
						// Only ei64 fields reach this point. The string form written by toJSON is
						// tried first, then a JSON number. If both fail, the field keeps its
						// value.
						boolean success = false;
						if (!success)
						{
							try
							{
								field.setLong(pObject,  Long.parseLong(msr.getString(name)));											
								success= true;
							}
							catch (Throwable e)
							{
								success= false;
							}
						}
						if (!success)
						{
							try
							{
								field.setLong(pObject, msr.getLong(name));
							}
							catch (Throwable e)
							{
								// Ignore ! 
							}
						}
					}
				}
			}
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
		catch (InstantiationException e)
		{
			throw new IllegalStateException(e);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Any lookup failure is rethrown as IOException with the original as its cause.
	 */
	@Override
	public Class<?> forName(String pClassName) throws IOException
	{
		try
		{
			return Class.forName(pClassName);
		}
		catch (Throwable e)
		{
			throw new IOException(e);
		}
	}
}
