/*
 * Part of the stand-in server (see StubServer): the services of the shipper's home screen, where a
 * demand is put together and posted (cities, car types and their prices, labels, other services,
 * insurances, ads, the expected fare, posting, frequent contacts, price details).
 * Catalogue (catalogue.json): cities {id, city_name}; vehicleClasses {id, car_type, max_size,
 * max_load, max_volume}; priceTable {city_id, vehicle_class_id, frist_price, frist_km,
 * super_km_price}; introLabels {id, label_name}; otherServices {id, title, introduce}; insurances {id,
 * insured_type, insured_amount, compensate_amount, insured_introduce, insured_details}; ads
 * {id, ad_location_name, ad_type, ad_name, ad_abstract, color}; companies {id, company_name, company_state};
 * demandWaitSeconds (how long a posted demand waits for a driver from its add_time: the wait
 * screen's countdown).
 * Tables kept:
 *  - demand: id, demand_sn, user_id, city_id, city_name, car_type_id, car_type, start_map_address,
 *    start_address, start_coordinate ("lat,lng"), end_map_address, end_address, end_coordinate,
 *    pass_city [{pass_map_address, pass_consignee, pass_consignee_phone}], pass_coordinate
 *    ["lat,lng"], pass_count, other_service [names], deliver_type ("1" now, "2" booked),
 *    deliver_time (unix seconds), remark, consignor, consignor_phone, consignee, consignee_phone,
 *    distance (km), price (fare without insurance), insurance_id, insurance_price, tip,
 *    total_amount (price + insurance; the tip is beside it, as the app shows them, and the order
 *    charges both), source_id, status ("-2" cancelled, "-1" invalid,
 *    "0" in review, "1" taking bids, "2" dealt), add_time (unix seconds), goods_name,
 *    goods_weight, goods_volume, audit_remark.
 *  - frequent_contact: id, user_id, contact_name, contact_phone, city_id, city_name, map_address,
 *    map_coordinate (the consignors and consignees of the user's demands).
 * Reads: label (rows others add: id, label_name); order (id, demand_id, preferential_amount,
 * service_fee) for an order's price detail.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import javax.imageio.ImageIO;

class ShipperServices {

    static void register(StubServer server) {
        Store store = server.store;
        JSONObject catalogue = server.catalogue;

        server.on("Query.GetAllCity", request -> StubServer.ok("", "info", catalogue.getJSONArray("cities")));
        server.on("SupplyGoods.GetVehicleClass", request -> {
            if (request.query.contains("city_id=")) {
                // the car type screens name the city in the address and read the plain list
                return StubServer.ok("", "info", vehicleClasses(catalogue, request.get("city_id")));
            }
            JSONObject info = new JSONObject(true);
            info.put("vehicleclass", vehicleClasses(catalogue, request.get("city_id")));
            info.put("insurance", catalogue.getJSONArray("insurances").getJSONObject(0));
            return StubServer.ok("", "info", info);
        });
        server.on("Query.GetPriceTable", request -> {
            JSONObject info = new JSONObject(true);
            info.put("vehicle", vehicleClasses(catalogue, request.get("city_id")));
            info.put("other_service", catalogue.getJSONArray("otherServices"));
            return StubServer.ok("", "info", info);
        });
        server.on("Label.GetAllLabel", request -> {
            // one label set: the system labels that drivers choose for their intros, and the ones they add
            JSONArray labels = new JSONArray();
            labels.addAll(catalogue.getJSONArray("introLabels"));
            labels.addAll(store.table("label"));
            return StubServer.ok("", "info", labels);
        });
        server.on("Query.GetOtherServe", request -> StubServer.ok("", "info", catalogue.getJSONArray("otherServices")));
        server.on("Insurance.GetAllInsurance", request -> StubServer.ok("", "info", catalogue.getJSONArray("insurances")));
        server.on("Insurance.GetInsurance", request -> {
            JSONObject insurance = byField(catalogue.getJSONArray("insurances"), "id", request.get("insurance_id"));
            return insurance == null ? StubServer.error("保险不存在") : StubServer.ok("", "info", insurance);
        });
        server.on("YouKa.GetCompanyUsersInfo", request -> {
            JSONObject company = byField(catalogue.getJSONArray("companies"), "id", request.get("company_id"));
            return company == null ? StubServer.error("企业不存在") : StubServer.ok("", "info", List.of(company));
        });
        server.on("Ad.GetSpecifiedAd", request -> {
            JSONArray ads = new JSONArray();
            for (Object item : catalogue.getJSONArray("ads")) {
                JSONObject ad = (JSONObject) item;
                if (ad.getString("ad_location_name").equals(request.get("ad_location_name"))) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", ad.getString("id"));
                    row.put("ad_type", ad.getString("ad_type"));
                    row.put("ad_name", ad.getString("ad_name"));
                    row.put("ad_img", server.store(ad.getString("ad_name") + ".png", image(ad.getString("color"))));
                    // the ad's page: its name and abstract
                    String page = "<h3>" + ad.getString("ad_name") + "</h3><p>" + ad.getString("ad_abstract") + "</p>";
                    row.put("ad_url", server.store(ad.getString("id") + ".html", page.getBytes(StandardCharsets.UTF_8)));
                    row.put("ad_abstract", ad.getString("ad_abstract"));
                    ads.add(row);
                }
            }
            JSONObject location = new JSONObject(true);
            location.put("ad_location_name", request.get("ad_location_name"));
            JSONObject info = new JSONObject(true);
            info.put("ad_location_info", location);
            info.put("ad_list", ads);
            return StubServer.ok("", "info", info);
        });

        server.on("SupplyGoods.ExpectedFare", request -> {
            JSONObject price = price(catalogue, request.get("city_id"), request.get("car_type_id"));
            if (price == null) {
                return StubServer.error("该城市没有此车型");
            }
            JSONObject info = new JSONObject(true);
            info.put("total_price", money(fare(price, number(request.get("total_km")))));
            return StubServer.ok("", "info", info);
        });

        server.on("SupplyGoods.ReleaseSupplyGoods", request -> {
            String userId = request.get("user_id");
            for (JSONObject demand : store.findAll("demand", "user_id", userId)) {
                if ("0".equals(demand.getString("status")) || "1".equals(demand.getString("status"))) {
                    return code("3", "有单货源还没处理完");
                }
            }
            JSONObject price = price(catalogue, request.get("city_id"), request.get("car_type_id"));
            if (price == null) {
                return StubServer.error("该城市没有此车型");
            }
            double fare = number(request.get("price"));
            if (Double.isNaN(fare) || fare < number(price.getString("frist_price"))) {
                return code("4", "价格不正确");
            }
            JSONObject city = byField(catalogue.getJSONArray("cities"), "id", request.get("city_id"));
            double insurance = request.get("insurance_price").isEmpty() ? 0 : number(request.get("insurance_price"));
            JSONObject demand = new JSONObject(true);
            demand.put("user_id", userId);
            demand.put("city_id", request.get("city_id"));
            demand.put("city_name", city.getString("city_name"));
            demand.put("car_type_id", request.get("car_type_id"));
            demand.put("car_type", price.getString("car_type"));
            for (String end : new String[]{"start", "end"}) {
                demand.put(end + "_map_address", request.get(end + "_map_address"));
                demand.put(end + "_address", request.get(end + "_map_address"));
                demand.put(end + "_coordinate", request.get(end + "_coordinate"));
            }
            JSONArray passCity = new JSONArray();
            JSONArray passCoordinate = new JSONArray();
            for (int i = 0; request.params.containsKey("pass_map_address[" + i + "]"); i++) {
                JSONObject pass = new JSONObject(true);
                pass.put("pass_map_address", request.get("pass_map_address[" + i + "]"));
                pass.put("pass_consignee", request.get("pass_consignee[" + i + "]"));
                pass.put("pass_consignee_phone", request.get("pass_consignee_phone[" + i + "]"));
                passCity.add(pass);
                passCoordinate.add(request.get("pass_coordinate[" + i + "]"));
            }
            demand.put("pass_city", passCity);
            demand.put("pass_coordinate", passCoordinate);
            demand.put("pass_count", String.valueOf(passCity.size()));
            JSONArray otherService = new JSONArray();
            for (int i = 0; request.params.containsKey("other_service[" + i + "]"); i++) {
                if (!request.get("other_service[" + i + "]").trim().isEmpty()) {
                    otherService.add(request.get("other_service[" + i + "]").trim());
                }
            }
            demand.put("other_service", otherService);
            for (String field : new String[]{"deliver_type", "deliver_time", "remark", "consignor", "consignor_phone",
                    "consignee", "consignee_phone", "distance", "price", "insurance_id", "source_id"}) {
                demand.put(field, request.get(field));
            }
            demand.put("insurance_price", money(insurance));
            demand.put("tip", "0");
            demand.put("total_amount", money(fare + insurance));
            demand.put("status", "1");
            demand.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            demand.put("goods_name", "");
            demand.put("goods_weight", "");
            demand.put("goods_volume", "");
            demand.put("audit_remark", "");
            store.insert("demand", demand);
            demand.put("demand_sn", "SD" + demand.getString("add_time") + demand.getString("id"));
            addContact(store, demand, "consignor", "start");
            addContact(store, demand, "consignee", "end");
            return StubServer.ok("发布成功", "info", demand.getString("id"));
        });

        server.on("SupplyGoods.GetShipperSupplyGoodsDetails", request -> {
            JSONObject demand = store.find("demand", "id", request.get("demand_id"));
            if (demand == null || !demand.getString("user_id").equals(request.get("user_id"))) {
                return StubServer.error("货源不存在");
            }
            JSONObject info = new JSONObject(true);
            info.putAll(demand);
            JSONObject insurance = byField(catalogue.getJSONArray("insurances"), "id", demand.getString("insurance_id"));
            info.put("insured_introduce", insurance == null ? "" : insurance.getString("insured_introduce"));
            long waited = System.currentTimeMillis() / 1000 - (long) number(demand.getString("add_time"));
            info.put("countdown_seconds", String.valueOf(Math.max(0, catalogue.getLongValue("demandWaitSeconds") - waited)));
            return StubServer.ok("", "info", info);
        });
        server.on("SupplyGoods.GetDemandPriceDetails", request -> {
            JSONObject demand = store.find("demand", "id", request.get("demand_id"));
            return demand == null ? StubServer.error("货源不存在") : StubServer.ok("", "info", priceDetails(catalogue, demand));
        });
        server.on("SupplyGoods.GetOrderPriceDetails", request -> {
            JSONObject order = store.find("order", "id", request.get("order_id"));
            JSONObject demand = order == null ? null : store.find("demand", "id", order.getString("demand_id"));
            if (demand == null) {
                return StubServer.error("订单不存在");
            }
            JSONObject info = priceDetails(catalogue, demand);
            double preferential = number(order.getString("preferential_amount"));
            preferential = Double.isNaN(preferential) ? 0 : preferential;
            info.put("preferential_amount", money(preferential));
            info.put("service_fee", order.getString("service_fee") == null ? "0" : order.getString("service_fee"));
            info.put("total_price", money(OrderServices.charge(demand).doubleValue() - preferential));
            return StubServer.ok("", "info", info);
        });

        server.on("SupplyGoods.GetFrequentContacts", request -> {
            List<JSONObject> contacts = store.findAll("frequent_contact", "user_id", request.get("user_id"));
            int size = (int) number(request.get("maxperpage"));
            int from = ((int) number(request.get("pages")) - 1) * size;
            return StubServer.ok("", "info", contacts.subList(Math.min(from, contacts.size()), Math.min(from + size, contacts.size())));
        });
        server.on("SupplyGoods.DelFrequentContacts", request -> {
            JSONObject contact = store.find("frequent_contact", "id", request.get("frequent_contacts_id"));
            if (contact == null || !contact.getString("user_id").equals(request.get("user_id"))) {
                return StubServer.error("联系人不存在");
            }
            store.table("frequent_contact").remove(contact);
            return StubServer.ok("删除成功");
        });
    }

    /** The car types that have a price in the city, each with its prices and the city's name. */
    private static JSONArray vehicleClasses(JSONObject catalogue, String cityId) {
        JSONArray classes = new JSONArray();
        for (Object item : catalogue.getJSONArray("vehicleClasses")) {
            JSONObject price = price(catalogue, cityId, ((JSONObject) item).getString("id"));
            if (price != null) {
                classes.add(price);
            }
        }
        return classes;
    }

    private static JSONObject price(JSONObject catalogue, String cityId, String vehicleClassId) {
        for (Object item : catalogue.getJSONArray("priceTable")) {
            JSONObject row = (JSONObject) item;
            if (row.getString("city_id").equals(cityId) && row.getString("vehicle_class_id").equals(vehicleClassId)) {
                JSONObject price = new JSONObject(true);
                price.putAll(byField(catalogue.getJSONArray("vehicleClasses"), "id", vehicleClassId));
                price.put("city_name", byField(catalogue.getJSONArray("cities"), "id", cityId).getString("city_name"));
                price.put("frist_price", row.getString("frist_price"));
                price.put("frist_km", row.getString("frist_km"));
                price.put("super_km_price", row.getString("super_km_price"));
                return price;
            }
        }
        return null;
    }

    /** Start price for the first kilometres, then the price of each kilometre beyond them. */
    private static double fare(JSONObject price, double km) {
        double superKm = Math.max(0, km - number(price.getString("frist_km")));
        return number(price.getString("frist_price")) + superKm * number(price.getString("super_km_price"));
    }

    private static JSONObject priceDetails(JSONObject catalogue, JSONObject demand) {
        JSONObject price = price(catalogue, demand.getString("city_id"), demand.getString("car_type_id"));
        double km = number(demand.getString("distance"));
        JSONObject info = new JSONObject(true);
        info.put("total_price", StubServer.money(OrderServices.charge(demand)));
        info.put("total_km", demand.getString("distance"));
        info.put("frist_price", price.getString("frist_price"));
        info.put("super_km_price", price.getString("super_km_price"));
        info.put("super_km", money(Math.max(0, km - number(price.getString("frist_km")))));
        info.put("car_type_name", price.getString("car_type"));
        info.put("insurance_price", demand.getString("insurance_price"));
        info.put("service", money(Math.max(0, number(demand.getString("price")) - fare(price, km))));
        info.put("tip", demand.getString("tip"));
        info.put("start_coordinate", demand.getString("start_coordinate"));
        info.put("pass_coordinate", demand.getString("pass_coordinate"));
        info.put("end_coordinate", demand.getString("end_coordinate"));
        return info;
    }

    /** The consignor (at the start) or consignee (at the end) of a demand joins the user's frequent contacts. */
    private static void addContact(Store store, JSONObject demand, String who, String end) {
        String name = demand.getString(who);
        String address = demand.getString(end + "_map_address");
        if (name.isEmpty()) {
            return;
        }
        for (JSONObject contact : store.findAll("frequent_contact", "user_id", demand.getString("user_id"))) {
            if (contact.getString("contact_name").equals(name) && contact.getString("map_address").equals(address)) {
                return;
            }
        }
        JSONObject contact = new JSONObject(true);
        contact.put("user_id", demand.getString("user_id"));
        contact.put("contact_name", name);
        contact.put("contact_phone", demand.getString(who + "_phone"));
        contact.put("city_id", demand.getString("city_id"));
        contact.put("city_name", demand.getString("city_name"));
        contact.put("map_address", address);
        contact.put("map_coordinate", demand.getString(end + "_coordinate"));
        store.insert("frequent_contact", contact);
    }

    private static JSONObject byField(JSONArray rows, String field, String value) {
        for (Object row : rows) {
            if (((JSONObject) row).getString(field).equals(value)) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    private static JSONObject code(String code, String msg) {
        JSONObject data = StubServer.error(msg);
        data.put("code", code);
        return data;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /** A one-colour picture for an ad, as the catalogue holds no art. */
    private static byte[] image(String color) throws Exception {
        BufferedImage image = new BufferedImage(320, 90, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(Color.decode(color));
        graphics.fillRect(0, 0, 320, 90);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
