package com.elvedex.huodi.utils;

import com.elvedex.huodi.http.HttpClient;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 表单与文件上传，在调用线程上同步执行，返回服务器的应答
 */
public class UploadUtil {

	public static String post(Map<String, String> params, Map<String, File> files) throws IOException {
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (Map.Entry<String, String> entry : params.entrySet()) {
			builder.addFormDataPart(entry.getKey(), entry.getValue());
		}
		for (Map.Entry<String, File> entry : files.entrySet()) {
			File file = entry.getValue();
			builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
		}
		Request request = new Request.Builder().url(StaticUtil.API_URL).post(builder.build()).build();
		try (Response response = HttpClient.client.newCall(request).execute()) {
			return response.body().string();
		}
	}
}
