/*
 * Reads, writes, checks and deletes files by name in the app's private files directory, which
 * getFilesDir and context.deleteFile both refer to. Errors are swallowed: a read then returns
 * whatever it collected, and a write simply stops.
 */
package com.obrelia.clovergo.data.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileStorage {
    private Context context;

    public FileStorage(Context context){
        this.context = context;
    }

    /**
     * Copies the file in 4096-byte chunks. A missing file gives an empty array, and an exception
     * mid-read returns the bytes read so far.
     */
    public byte[] readFile(String fileName){
        File file = new File(context.getFilesDir(), fileName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try{
            if(file.exists()){
                FileInputStream inputStream = new FileInputStream(file);
                byte[] data = new byte[4096];
                int count = -1;
                while((count = inputStream.read(data)) != -1){
                    out.write(data, 0, count);
                }
                inputStream.close();
            }
        }catch(Exception e){
        }
        return out.toByteArray();
    }

    public void writeFile(String fileName, byte[] data){
        File file = new File(context.getFilesDir(), fileName);
        try{
            if(!file.exists()){
                file.createNewFile();
            }
            // Opening the stream truncates any old content, so data replaces the file rather than
            // being appended to it.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);
            fos.close();
        }catch(Exception e){
        }
    }

    public boolean fileExists(String fileName){
        File file = new File(context.getFilesDir(), fileName);
        return file.exists();
    }

    public void deleteFile(String fileName){
        context.deleteFile(fileName);
    }
}
