/*
 * Serializes the fields of a JMM message over a stream by reflection and runs one call-and-reply
 * exchange over a socket. Fields go out as a field count followed by name and value pairs. sendJMM
 * writes the order id from OrderJMM and the Call_ fields, flushes, then reads a boolean and, if it
 * is true, reads the Reply_ fields back into the same object. Field names travel without their
 * Call_ or Reply_ prefix, and the reader adds the prefix back, so both sides must pass the same
 * prefix. When getListMaxCount is above zero, one extra paging field is appended, and reading a
 * reply advances List_Call_LimitFrom so that repeated sends page through a list.
 */
package com.cyrelix.lib.java.structure.message;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMStreamReader;
import com.cyrelix.lib.java.io.JMStreamWriter;
import com.cyrelix.lib.java.structure.JMStructureWrapper_Java;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;

public class JMMWrapper_Java
{
	/**
	 * Logging is a no-op here; the calls throughout only build their strings.
	 */
	static void log(final String pLog)
	{
	}
	
	/**
	 * Writes the count, then each non-null prefixed field as its unprefixed name and its value;
	 * for list messages it then writes one paging field under its full name.
	 */
	private static <T extends JMM> void writeFields(final T jmm, final String pPrefix, final JMStreamWriter sw )throws IOException
	{
		final JMVector<Field> vfs = JMStructureWrapper_Java.getValueFields(jmm, new String[]{pPrefix});

		// The count is one higher for list messages to cover the paging field written after the
		// loop.
		int vSize = vfs.size();
		if( jmm.getListMaxCount() > 0 )
			vSize++;
		
		sw.writeInt(vSize);
		
		log("JMM write field count "+vfs.size());
		
		
		for(Field f : vfs)
		{
			log("전송 Field "+f.getName());
			try
			{
				// A null field writes neither name nor value.
				if( f.get(jmm) == null) continue;
				
				
				// Strips the prefix, so a field Call_X goes out as X; readFields puts the prefix
				// back.
				sw.writeUTF(f.getName().substring(pPrefix.length()));
				JMStructureWrapper_Java.writeField(jmm, f, sw);
			}
			catch(Throwable e)
			{
				throw new IllegalStateException("invalid field : "+f.getName(), e);
			}
		}
		
		if( jmm.getListMaxCount() > 0 )
		{
			try
			{
				// A call carries List_Call_LimitFrom and a reply carries List_Reply_DontMore, both
				// under their full names, which readFields matches before it would add any prefix.
				if( pPrefix.compareTo("Call_") == 0 )
				{
					String FieldName = "List_Call_LimitFrom";
					
					sw.writeUTF(FieldName);
					JMStructureWrapper_Java.writeField(jmm, jmm.getClass().getField(FieldName), sw);
				}
				else if( pPrefix.compareTo("Call_") == 0 )
				{
					String FieldName = "List_Call_ListMaxCount";

					sw.writeUTF(FieldName);
					JMStructureWrapper_Java.writeField(jmm, jmm.getClass().getField(FieldName), sw);
				}
				else if( pPrefix.compareTo("Reply_") == 0 )
				{
					log("전송 ListReply");

					String FieldName = "List_Reply_DontMore";
					
					sw.writeUTF(FieldName);
					JMStructureWrapper_Java.writeField(jmm, jmm.getClass().getField(FieldName), sw);
				}
			}
			catch(Throwable e)
			{
				throw new IllegalStateException("invalid field : "+pPrefix+" ListField ", e);
			}			
		}
	}
	
	/**
	 * Reads the count, then that many name and value pairs. The list paging names map straight to
	 * their fields, and every other name gets the prefix back. A name with no matching field, or a
	 * field that is not a value field, is passed over by reading an int length and skipping that
	 * many bytes, which works only if each value is written with its byte length first.
	 */
	private static <T extends JMM> void readFields(final T jmm, final String pPrefix, final JMStreamReader sr )throws IOException
	{
		
		int vfssize = sr.readInt();
		log("JMM read field count "+vfssize);
		for(int vfi=0;vfi<vfssize;vfi++)
		{
			String fieldname = sr.readUTF();
			
			try
			{
				Field field;
				
				log("Read FieldName " + fieldname);
				
				if( fieldname.compareTo("List_Call_LimitFrom") == 0 )
				{
					field = jmm.getClass().getField("List_Call_LimitFrom");
				}
				else if( fieldname.compareTo("List_Call_ListMaxCount") == 0 )
				{
					field = jmm.getClass().getField("List_Call_ListMaxCount");
				}
				else if( fieldname.compareTo("List_Reply_DontMore") == 0 )
				{
					field = jmm.getClass().getField("List_Reply_DontMore");
				}
				else
				{
					field = jmm.getClass().getField(pPrefix+fieldname);
				}
				
				if( field == null
						|| JMStructureWrapper_Java.isValueField(field) == false )
				{
					sr.skipBytes(sr.readInt());
				}
				else JMStructureWrapper_Java.readField(jmm, field, sr);
			}
			catch(NoSuchFieldException e)
			{
				// getField throws this for an unknown name, so this is the path that skips fields
				// the receiving class lacks.
				sr.skipBytes(sr.readInt());
			}
			catch(Throwable e)
			{
				throw new IllegalStateException("invalid field : "+pPrefix+fieldname, e);
			}
		}
	}
	
	public static <T extends JMM> void ov1_writeCallFields(final T jmm, final JMStreamWriter sw )throws IOException
	{
		log
		(
			"ov1_writeCallFields "
			+jmm.getListMaxCount()+" "
			+jmm.List_Call_ListMaxCount+", "
			+jmm.getClass().getSimpleName()
		);
		
		writeFields(jmm, "Call_", sw);
	}

	public static <T extends JMM> void ov2_readCallFields(final T jmm, final JMStreamReader sr )throws IOException
	{
		log
		(
			"ov2_readCallFields "
			+jmm.getListMaxCount()+" "
			+jmm.List_Call_ListMaxCount+", "
			+jmm.getClass().getSimpleName()
		);
		
		readFields(jmm, "Call_", sr);
	}

	public static <T extends JMM> void ov3_writeReplyFields(final T jmm, final JMStreamWriter sw )throws IOException
	{
		log
		(
			"ov3_writeReplyFields "
			+jmm.getListMaxCount()+" "
			+jmm.List_Call_ListMaxCount+", "
			+jmm.getClass().getSimpleName()
		);
		
		// Decides before writing whether this is the last page. A full page, where the list size
		// equals getListMaxCount, leaves DontMore false so the caller can ask again; with a max of
		// 20 and 7 items it becomes true. Non-list messages always set it true, and once it is
		// true it is never cleared here.
		if( jmm.List_Reply_DontMore == false )
		{
			if( jmm.getListMaxCount() > 0 )
			{
				if( getList(jmm).size() != jmm.getListMaxCount() )
					jmm.List_Reply_DontMore = true;
			}
			else
				jmm.List_Reply_DontMore = true;
		}
		
		writeFields(jmm, "Reply_", sw);
		
		log("ov3_writeReplyFields 2 " + jmm.List_Reply_DontMore);
	}
	
	public static <T extends JMM> void ov4_readReplyFields(final T jmm, final JMStreamReader sr )throws IOException
	{
		readFields(jmm, "Reply_", sr);
		
		log
		(
			"ov4_readReplyFields "
			+jmm.getListMaxCount()+" "
			+jmm.List_Call_ListMaxCount+", "
			+jmm.getClass().getSimpleName()
		);
		
		// Advances the paging offset by the rows received: LimitFrom 40 plus a 20-item list
		// becomes 60, so the next sendJMM asks for the following page.
		if( jmm.getListMaxCount() > 0 )
		{
			log
			(
				"Reply_getListMaxCount "
				+jmm.List_Call_LimitFrom+" "
				+getList(jmm).size()
			);
			jmm.List_Call_LimitFrom += getList(jmm).size();
		}
	}
	
	/**
	 * Returns the first Reply_List_ value field whose type is a JMVector. It throws IOException
	 * for non-list messages or when no such field exists, and returns null if that field holds
	 * null.
	 */
	public static <T extends JMM> JMVector<?> getList(final T jmm)throws IOException
	{
		JMVector<?> subList = null;
		if( jmm.getListMaxCount() > 0 )
		{
			boolean foundField = false;
			for(Field vf : JMStructureWrapper_Java.getValueFields(jmm, new String[]{"Reply_"}))
			{
				if( vf.getName().startsWith("Reply_List_") )
				{
					if( JMVector.class.isAssignableFrom(vf.getType()) == false ) continue;
					
					try
					{
						subList = (JMVector<?>) vf.get(jmm);
					}
					catch(IllegalAccessException e)
					{
						throw new IOException("Field "+vf.getName()+", "+e.getMessage());
					}
					catch(Exception e)
					{
						throw new IOException("Field "+vf.getName()+", "+e.getMessage());
					}	
					foundField = true;
					break;
				}
			}
			
			if( foundField == false )
				throw new IOException("List Field unfindable");
		}
		else throw new IOException("List Field unfindable");
		return subList;
	}

	/**
	 * Returns true only when the peer answers true, in which case jmm's reply fields are filled
	 * in; on false nothing more is read. Each call wraps the socket streams in a new writer and
	 * reader.
	 */
	public static <T extends JMM> boolean sendJMM( final T jmm, final Socket socket )throws IOException
	{
		log("*** JMMSender sendJMM "+jmm.getClass().getName());
		
		JMStreamWriter sw = new JMStreamWriter(socket.getOutputStream());
		sw.writeInt(OrderJMM.getOrderID(jmm.getClass()));
		ov1_writeCallFields(jmm, sw);
		sw.flush();
		
		log("*** JMMSender writed "+jmm.getClass().getName());
		
		boolean rc = false;
		
		JMStreamReader sr = new JMStreamReader(socket.getInputStream());
		if( sr.readBoolean() )
		{
			log("*** JMMSender read result ");
			ov4_readReplyFields(jmm, sr);
			
			log("*** JMMSender readed "+jmm.getClass().getName());
			
			rc = true;
		}
		
		return rc;
	}
	
	/**
	 * Writes only the Call_ fields: no order id is sent and no reply is read.
	 */
	public static <T extends JMM> void sendJMLog(final T jmm, final Socket pSocket )throws IOException
	{
		JMStreamWriter sw = new JMStreamWriter(pSocket.getOutputStream());
		ov1_writeCallFields(jmm, sw);
		sw.flush();
	}
}
