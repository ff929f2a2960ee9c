/*
 * Builds one shared filter on first request, loading one word per line from a bundled UTF-8 asset
 * and grouping the words by their first character. A text is then checked by looking up the group
 * for each of its characters and letting that group test the text from that position.
 */
package com.zj.sms;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import org.cocos2dx.cpp.CmgameApplication;

//敏感词汇过滤表
public class SensitiveWordFilter 
{
	public static int Depth = 2;
	
	private static SensitiveWordFilter wordFilter = null;
	/**
	 * This is not synchronized. If reading the asset fails, the error is printed and the filter
	 * keeps the words read so far.
	 */
	public  static SensitiveWordFilter getWordFilter(){
		if(wordFilter==null){
			wordFilter = new SensitiveWordFilter();
			wordFilter.initFilter();
		}
		return wordFilter;
	}
	
	private Hashtable<String, WordSet> tables;

	private void initFilter(){		
		tables = new Hashtable<String, WordSet>();
		try{
			InputStream in = CmgameApplication.context.getAssets().open("Text/SensitiveWord.txt");
			InputStreamReader read = new InputStreamReader(in, "UTF-8");
			BufferedReader reader = new BufferedReader(read);
			
			String tempString = null;
			// 一次读入一行，直到读入null为文件结束  
			while ((tempString = reader.readLine()) != null) 
			{
				tempString = tempString.trim();
				if(tempString.equals(""))
					continue;
				// Lines are trimmed first, so " ab" is keyed under "a". Blank lines are skipped
				// earlier because substring(0,1) throws on an empty string.
				String key = tempString.substring(0,1);
				
				WordSet value = tables.get(key);
				if(value==null){
					value = new WordSet();
					value.addWord(tempString, Depth);
					tables.put(key, value);
				}
				else{
					value.addWord(tempString, Depth);					
				}
			}
			reader.close();
			
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public boolean checkString(String txt){
		int len = txt.length();
		boolean find = false;
		
		// The loop stops at the first position whose group reports a match. If nothing was loaded,
		// every lookup misses and the result is false.
		for(int i=0; i<len; i++){
			String key = txt.substring(i, i+1);
			WordSet value = tables.get(key);
			if(value==null){
				continue;
			}
			if(value!=null && value.checkText(txt, i)){
				find = true;
				break;
			}
		}
		
		return find;
	}
}
