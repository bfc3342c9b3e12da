/*
 * Sends text as the body of the current Struts action's response, as HTML or as plain text, both
 * in UTF-8.
 */
package com.galnovan.core.util;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

/**
 * Writes an answer to the response of the current action.
 */
public class ResponseUtil {

	public static void write(String text) {
		write(text, "text/html;charset=UTF-8");
	}

	public static void writeTextUTF8(String text) {
		write(text, "text/plain;charset=UTF-8");
	}

	private static void write(String text, String contentType) {
		HttpServletResponse response = ServletActionContext.getResponse();
		// The content type has to be set before getWriter, so that the writer encodes in UTF-8;
		// set afterwards, the charset would not take effect.
		response.setContentType(contentType);
		try {
			PrintWriter out = response.getWriter();
			out.print(text);
			out.flush();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
