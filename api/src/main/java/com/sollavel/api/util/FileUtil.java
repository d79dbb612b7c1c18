package com.sollavel.api.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	/**
	 * Writes the stream to path/fileName, creating directories as needed; a failed read or write
	 * is thrown to the caller.
	 */
	public static void saveFile(InputStream inputStream, String fileName,String path) throws IOException{
		OutputStream os = null;
		try{
			int len;
			byte[] bs = new byte[1024];
			File tempFile = new File(path);
			if(!tempFile.exists()){
				//判断目录是否存在， 不存在就创建目录
				tempFile.mkdirs();
			}
			// An existing file with the same name is overwritten.
			os = new FileOutputStream(tempFile.getPath()+File.separator+fileName);
			//读取文件流  
			while((len=inputStream.read(bs))!=-1){
				os.write(bs,0,len);
			}
		} catch (IOException e) {  
           e.printStackTrace();  
           throw e;
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			try {
				if(os!=null){
					os.close();
				}
				// The input stream is closed here in every case, so the caller must not reuse it.
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
}
