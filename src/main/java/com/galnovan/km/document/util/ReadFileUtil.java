package com.galnovan.km.document.util;

import java.io.File;
import java.io.InputStream;

import org.apache.tika.Tika;
import org.apache.tika.io.TikaInputStream;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.metadata.TikaCoreProperties;

/**
 * Reads the plain text of an attachment with Apache Tika, for indexing and preview.
 */
public class ReadFileUtil {
	/** Shared Tika facade (thread-safe). No length limit, so long files are read whole. */
	private static final Tika TIKA = new Tika();

	static {
		TIKA.setMaxStringLength(-1);
	}

	/**
	 * @param realPath path of the file on disk
	 * @param extName lower-case extension without the dot: txt pdf xls xlsx doc docx xml ppt htm
	 *        html dps et wps. The type is detected from the content; the extension is given to Tika
	 *        as a name hint, because stored uploads may have no extension of their own.
	 * @return the text of the file, with its line breaks; "" when the file is missing or cannot be
	 *         read (the exception is printed). Never null.
	 */
	public static String handleFile(String realPath, String extName) {
		if (realPath == null || realPath.length() == 0) {
			return "";
		}
		File file = new File(realPath);
		if (!file.isFile()) {
			System.out.println("ReadFileUtil: file not found: " + realPath);
			return "";
		}
		String name = file.getName();
		if (extName != null && extName.length() > 0 && !name.toLowerCase().endsWith("." + extName.toLowerCase())) {
			name = name + "." + extName;
		}
		Metadata metadata = new Metadata();
		metadata.set(TikaCoreProperties.RESOURCE_NAME_KEY, name);
		try (InputStream in = TikaInputStream.get(file.toPath())) {
			String text = TIKA.parseToString(in, metadata);
			return (text == null) ? "" : text;
		} catch (Exception | LinkageError e) {
			// LinkageError too: a parser whose optional library is missing fails that way.
			e.printStackTrace();
			return "";
		}
	}
}
