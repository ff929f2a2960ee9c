package com.zj.sms;

import java.util.Hashtable;

//敏感词树的一层: 词的第depth个字(从1数起)为下一层的键
public class WordSet 
{
	private int depth;
	private boolean wordEnd = false;
	private Hashtable<String, WordSet> tables = new Hashtable<String, WordSet>();

	/**
	 * The word's first depth-1 characters lead here; a word that ends there marks this set.
	 */
	public void addWord(String word, int depth){
		this.depth = depth;
		if(word.length() < depth){
			wordEnd = true;
			return;
		}
		String key = word.substring(depth-1, depth);
		WordSet value = tables.get(key);
		if(value==null){
			value = new WordSet();
			tables.put(key, value);
		}
		value.addWord(word, depth+1);
	}

	/**
	 * True when a word of this set starts at index of txt.
	 */
	public boolean checkText(String txt, int index){
		if(wordEnd)
			return true;
		int i = index + depth - 1;
		if(i >= txt.length())
			return false;
		WordSet value = tables.get(txt.substring(i, i+1));
		return value!=null && value.checkText(txt, index);
	}
}
