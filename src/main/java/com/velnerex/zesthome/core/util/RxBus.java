/*
 * Process-wide event bus: post pushes any object into one serialized PublishSubject, and
 * toObservable gives each subscriber only the events of a given type.
 */
package com.velnerex.zesthome.core.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件总线
 * <pre>
 *     //观察者
 *     RxBus.getInstance()
 *      .toObservable(YourClass.class)
 *      .subscribe(new Consumer<YourClass>() {
 *        public void accept(YourClass msg) {
 *          //msg就是接受到的对象
 *        }});
 *
 *      发送事件
 *      RxBus.getInstance().post(anyObject);
 * </pre>
 */
public class RxBus {

    /**
     * Created lazily by the first getInstance and shared by every caller.
     */
    private static RxBus instance;

    /**
     * A PublishSubject delivers only events posted after a subscription starts; earlier posts are
     * not replayed.
     */
    private final Subject bus;  //RxJava2的Subject
    private final Map<Class<?>, Object> stickyCache = new ConcurrentHashMap<>();

    private RxBus() {
        //构造一个线程安全的PublishSubject
        bus = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 对象发射到Observable中供Subscribe接收
     */
    public <T> Observable<T> toObservable(Class<T> type) {
        /**
         * ofType(type)可以过滤掉不是type类型的事件，使得观察者接收到的都是指定类型的对象
        */
        return bus.ofType(type);
    }

    /**
     * 发送一个事件
     */
    public void post(Object o) {
        // Subscribers run on the posting thread unless they switch schedulers; ofType matches by
        // instanceof, so subscribing with Object.class receives every event.
        bus.onNext(o);
    }

}
