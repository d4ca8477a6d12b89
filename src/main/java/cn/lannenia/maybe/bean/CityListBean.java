/*
 * Models a tree of provinces, cities and areas and loads it from the bundled asset city_list.json.
 * Province exposes its cities through SubListProvider, while City and Area offer no such hook.
 */
package cn.lannenia.maybe.bean;

import android.content.Context;

import app.common.json.JsonUtil;
import app.base.main.dialog.SubListProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class CityListBean {

    public List<Province> provinceList;

    public static class Province implements SubListProvider {
        public long code;
        public String name;
        public List<City> cityList;

        public List<City> getSubList() {
            return cityList;
        }

    }

    public static class City {

        public long code;
        public String name;
        public List<Area> areaList;

    }

    public static class Area {

        public long code;
        public String name;
    }


    /**
     * Returns null if opening or reading the asset throws an IOException, because the exception is
     * only printed. The finally block closes the stream and the reader whether or not parsing
     * succeeded.
     */
    public static CityListBean createFromLocal(final Context context) {
        InputStream ins = null;
        InputStreamReader reader = null;
        CityListBean cityList = null;
        try {
            ins = context.getAssets().open("city_list.json");
            reader = new InputStreamReader(ins);
            cityList = JsonUtil.fromJson(reader, CityListBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ins != null) ins.close();
                if (reader != null) reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cityList;
    }
}
