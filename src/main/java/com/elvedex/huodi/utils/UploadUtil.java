/*
 * Sends a multipart form post to the server base address, adding every text field and file from
 * the two maps, and returns the reply body as text.
 */
package com.elvedex.huodi.utils;

import com.netutil.http.client.HttpManager;
import com.netutil.http.client.PostFormBuilder;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Response;

/**
 * 表单与文件上传，在调用线程上同步执行，返回服务器的应答
 */
public class UploadUtil {

	public static String post(Map<String, String> params, Map<String, File> files) throws IOException {
		PostFormBuilder builder = HttpManager.post().url(StaticUtil.API_URL);
		for (Map.Entry<String, String> entry : params.entrySet()) {
			builder.addParams(entry.getKey(), entry.getValue());
		}
		for (Map.Entry<String, File> entry : files.entrySet()) {
			// Each file part is named by its map key and carries the file's own name.
			builder.addFile(entry.getKey(), entry.getValue().getName(), entry.getValue());
		}
		// execute blocks until the reply arrives, so this has to run off the main thread.
		// try-with-resources closes the response after the body is read.
		try (Response response = builder.build().buildCall(null).execute()) {
			return response.body().string();
		}
	}
}
