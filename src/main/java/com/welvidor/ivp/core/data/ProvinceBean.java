/*
 * Holds one province name and its list of cities. Through IPickerViewData, a picker can show the
 * province name as the text of its row.
 */
package com.welvidor.ivp.core.data;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class ProvinceBean implements IPickerViewData {

    private String provinceName;
    private List<CitiesBean> cities;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    @Override
    public String getPickerViewText() {
        // The picker row shows the province name, which is null until setProvinceName is called.
        return provinceName;
    }

    /**
     * Holds only a city name and does not itself implement IPickerViewData.
     */
    public static class CitiesBean {
        private String cityName;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
