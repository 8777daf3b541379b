/*
 * Converts an orders bundle and a list of points into a DOrdersBundle. The InfoBundle indexes
 * customers, trucks and points by id, and buildOrder uses it to resolve each order's client, truck
 * and out point, parse its two dates and compute its fb difference. convert gathers the mapped
 * orders and their distinct dates into sets. A null bundle or null point list is handled as empty
 * throughout.
 */
package com.talnetro.android_app.domain.mapper;

import android.util.SparseArray;

import androidx.core.util.Pair;

import com.talnetro.android_app.BaseMapper;
import com.talnetro.android_app.BaseUtils;
import com.talnetro.android_app.data.network.ApiUtils;
import com.talnetro.android_app.data.network.model.orders.TOrder;
import com.talnetro.android_app.data.network.model.orders.TOrdersBundle;
import com.talnetro.android_app.data.network.model.orders.TPoint;
import com.talnetro.android_app.data.network.model.orders.TTruck;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.orders.DOrder;
import com.talnetro.android_app.domain.model.orders.DOrdersBundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class OrdersBundleMapper extends BaseMapper<Pair<TOrdersBundle, List<TPoint>>, DOrdersBundle> {

    /**
     * Конвертирует ордерб полученный с сервера к формату, удобному для работы
     *
     * @param tOrder      заказ с данными с сервера
     * @param infoIndexed инфо, необходимое для конвертировани
     * @return заказ в обертке данных
     */
    private DOrder mapOrder(InfoBundle infoIndexed, TOrder tOrder) {
        return buildOrder(tOrder, infoIndexed);
    }

    private static Date getDate(DOrder order) {
        return order.date;
    }

    @Override
    public DOrdersBundle convert(Pair<TOrdersBundle, List<TPoint>> pair) {
        // Null parts of the pair become empty indexes here, so lookups simply return null.
        final InfoBundle infoIndexed = new InfoBundle((pair));
        final List<TOrder> orders = pair.first != null ? pair.first.orders : new ArrayList<>();
        // Orders go into a Set, so DOrder values that are equal under DOrder.equals appear once.
        final Set<DOrder> dOrders = StreamSupport.stream(orders)
                .map(x -> mapOrder(infoIndexed, x))
                .collect(Collectors.toSet());
        // dates keeps each distinct order date once; the result is a Set.
        final Set<Date> dates = StreamSupport.stream(dOrders)
                .map(OrdersBundleMapper::getDate)
                .distinct().sorted()
                .collect(Collectors.toSet());

        // Customers and trucks are passed as the bundle's own sets, while points are copied into a
        // new HashSet.
        return new DOrdersBundle(
                dOrders,
                pair.first != null ? pair.first.customers : new HashSet<>(),
                pair.first != null ? pair.first.trucks : new HashSet<>(),
                pair.second != null ? new HashSet<>(pair.second) : new HashSet<>(),
                dates);
    }

    /**
     * Конвертирует TOrder в DOrder
     *
     * @param order заказ с данными с сервера
     * @param info  инфо, необходимое для конвертирования
     * @return заказ в обертке
     */
    private DOrder buildOrder(TOrder order, InfoBundle info) {
        // When parseDate yields no value, the date is null.
        final Date ordersDateNullSafe = ApiUtils.parseDate(order.ordersDate).orElse(null);
        final Date headDateNullSafe = ApiUtils.parseDate(order.headDate).orElse(null);
        final BigDecimal orderedFbNullSafe = order.orderedFb != null ? order.orderedFb : BigDecimal.ZERO;
        final BigDecimal distributedFbNullSafe = order.distributedFb != null ? order.distributedFb : BigDecimal.ZERO;
        // Both amounts are made null-safe before subtracting: ordered null and distributed 12.345
        // give 12.34, and ordered 10 with distributed 12.345 gives 2.34.
        final BigDecimal fbDifference = (distributedFbNullSafe.subtract(orderedFbNullSafe)).setScale(2, BigDecimal.ROUND_DOWN);

        // Ordered fb is passed as received and can be null, unlike distributed fb; client, truck
        // and out point are null when their id is not indexed.
        return new DOrder(
                order.headId,
                order.ordersId,
                ordersDateNullSafe,
                headDateNullSafe,
                order.state,
                info.customers.get(order.clientId),
                info.trucks.get(order.truckId),
                info.points.get(order.outPointId),
                order.personalOrderedFb,
                distributedFbNullSafe,
                order.orderedFb,
                fbDifference,
                order.isCompleted,
                order.isActive,
                order.maxAllowedFb,
                order.name);
    }

    /**
     * Инфо нужно вибирать по ид.
     */
    private static class InfoBundle {
        private final SparseArray<TUser> customers;
        private final SparseArray<TTruck> trucks;
        private final SparseArray<TPoint> points;

        private static Integer getUserId(TUser companyUser) {
            return companyUser.id;
        }

        private static Integer getTruckId(TTruck truck) {
            return truck.id;
        }

        private static Integer getPointId(TPoint point) {
            return point.id;
        }

        /**
         * A null bundle gives empty customer and truck indexes and a null point list gives an
         * empty point index, so convert works with either half missing.
         */
        InfoBundle(Pair<TOrdersBundle, List<TPoint>> bundlePair) {
            customers = BaseUtils.indexBy(bundlePair.first != null ? bundlePair.first.customers : new HashSet<>(), InfoBundle::getUserId);
            trucks = BaseUtils.indexBy(bundlePair.first != null ? bundlePair.first.trucks : new HashSet<>(), InfoBundle::getTruckId);
            points = BaseUtils.indexBy(bundlePair.second != null ? bundlePair.second : new ArrayList<>(), InfoBundle::getPointId);
        }
    }
}
