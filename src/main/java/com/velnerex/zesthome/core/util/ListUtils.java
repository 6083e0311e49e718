/*
 * Splits a list into consecutive chunks of a given size, with the last chunk possibly shorter.
 */
package com.velnerex.zesthome.core.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public static <T> List<List<T>> partition(final List<T> origin, final int size){
        List<List<T>> list = new ArrayList<>();

        if(origin==null || origin.size()==0){
            return list;
        }else if(size <=0){
            list.add(origin);
            return list;
        }else{
            for(int i =0 ; i<origin.size(); i+=size){
                // For 5 elements and size 2, this gives chunks [0,2), [2,4) and [4,5); each chunk
                // is an independent copy.
                list.add(new ArrayList<>(origin.subList(i, (i+size)>origin.size()?origin.size():i+size)));
            }
        }
        return list;
    }
}
